#!/bin/bash
# Run by pom.xml once Ivy has put the libraries in target/lib: unpacks the AARs, builds the resource
# table with aapt, compiles the libraries' R classes and writes Robolectric's test_config.properties.
set -euo pipefail
t=$PWD/target app=com.example.razblaivanje_alkoholnog_destilata
rm -rf "$t/aar" "$t/gen"
mkdir -p "$t/gen" "$t/aar" "$t/classes/com/android/tools"
res=() pkgs=()
for aar in "$t"/lib/*.aar; do
  d=$t/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
done
# aapt v1 knows no <id name="x"/>, and framework-res (API 29) has no android:lStar
find "$t/aar" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)" */>#<item name="\1" type="id"/>#g' \
  -e 's#<attr name="android:lStar" */>#<attr name="android_lStar" format="float"/>#g' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$t/gen" -F "$t/resources.ap_"
# The app's own R is the committed R.java
rm "$t/gen/${app//.//}/R.java"
javac -nowarn -d "$t/classes" $(find "$t/gen" -name R.java)
printf '%s\n' "android_merged_manifest=$PWD/src/main/AndroidManifest.xml" "android_resource_apk=$t/resources.ap_" \
  "android_custom_package=$app" > "$t/classes/com/android/tools/test_config.properties"
