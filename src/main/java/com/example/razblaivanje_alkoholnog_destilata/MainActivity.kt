/*
 * Shows a single Compose screen that works out how much water to add to a distillate to bring it
 * down to a lower alcohol strength. MainActivity applies the app theme and shows MainScreen, which
 * places DistillateCalculatorScreen inside a Scaffold. That screen keeps the three raw input
 * strings and the last result as remembered state. The button hands those strings, along with the
 * localized messages, to performCalculation, which returns a text and an error flag. The screen
 * stores both, and the flag decides whether the result is drawn in the error or the primary
 * colour.
 */
package com.example.razblaivanje_alkoholnog_destilata

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Typeface
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.example.razblaivanje_alkoholnog_destilata.ui.theme.Razblaživanje_Alkoholnog_DestilataTheme
import java.util.Locale
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold

// Konstante za veličine i padding
private val DefaultPadding = 16.dp
private val SmallSpacerHeight = 16.dp
private val MediumSpacerHeight = 24.dp
private val LargeSpacerHeight = 32.dp

// ===== FONTOVI =====
val SprinturaFontFamily = FontFamily(Font(R.font.sprintura))
/**
 * This is built from a platform typeface looked up by family name, not from a bundled font
 * resource like the family above, so the glyphs depend on what the device provides.
 */
val RobotoCondensedFontFamily = FontFamily(Typeface(android.graphics.Typeface.create("sans-serif-condensed", android.graphics.Typeface.NORMAL)))

/**
 * Glavna aktivnost aplikacije.
 * Postavlja edge-to-edge izgled i prikazuje glavni ekran.
 */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is drawn under the system bars from here on, so the Scaffold's innerPadding is
        // what keeps the calculator clear of them.
        enableEdgeToEdge()
        setContent {
            Razblaživanje_Alkoholnog_DestilataTheme {
                MainScreen()
            }
        }
    }
}

/**
 * Glavni zaslon s gornjom trakom.
 * Trenutno prikazuje samo Kalkulator.
 */
@Composable
fun MainScreen() {
    // The top bar is an empty NavigationBar. Forwarding innerPadding into the calculator pushes
    // its content below that bar instead of under it.
    Scaffold(
        content = { innerPadding ->
            DistillateCalculatorScreen(Modifier.padding(innerPadding))
        },
        topBar = { NavigationBar {} }
    )
}

/**
 * Glavni ekran kalkulatora za razrjeđivanje alkoholne tekućine.
 * Omogućuje unos volumena i jakosti, te prikazuje rezultat.
 */
@Composable
fun DistillateCalculatorScreen(modifier: Modifier = Modifier) {
    // Inputs are kept as raw strings rather than numbers, so partial entries such as "12," survive
    // recomposition. They are parsed only when the button is pressed.
    var v1 by remember { mutableStateOf("") }
    var p1 by remember { mutableStateOf("") }
    var p2 by remember { mutableStateOf("") }

    // Dohvat stringova iz resursa
    val resultInitial = stringResource(R.string.result_initial)
    val errorFillAll = stringResource(R.string.error_fill_all)
    val errorMustBeNumber = stringResource(R.string.error_must_be_number)
    val errorMustBePositive = stringResource(R.string.error_must_be_positive)
    val errorDesiredLessThanInitial = stringResource(R.string.error_desired_less_than_initial)
    val resultNeededWater = stringResource(R.string.result_needed_water)

    // remember uses resultInitial only on the first composition. After that, the text changes only
    // when the button's onClick assigns it.
    var result by remember { mutableStateOf(resultInitial) }
    var isError by remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()

    // The column scrolls, with its position held in scrollState, because the explanation text and
    // the link below can run past a small screen.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(DefaultPadding)
            .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.app_description),
            modifier = Modifier.padding(bottom = DefaultPadding),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        CalculatorInput(v1, { v1 = it }, stringResource(R.string.input_volume))
        Spacer(Modifier.height(SmallSpacerHeight))
        CalculatorInput(p1, { p1 = it }, stringResource(R.string.input_initial_abv))
        Spacer(Modifier.height(SmallSpacerHeight))
        CalculatorInput(p2, { p2 = it }, stringResource(R.string.input_desired_abv))
        Spacer(Modifier.height(MediumSpacerHeight))
        // Strings were read with stringResource during composition and captured here, because
        // onClick is not composable and cannot read resources itself. Text and flag are assigned
        // together, so the colour always matches the message.
        Button(
            onClick = {
                val (resultText, isErr) = performCalculation(
                    v1, p1, p2,
                    errorFillAll, errorMustBeNumber, errorMustBePositive, errorDesiredLessThanInitial, resultNeededWater
                )
                result = resultText
                isError = isErr
            },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text("Izračunaj")
        }
        Spacer(Modifier.height(LargeSpacerHeight))
        Text(
            text = result,
            color = if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall,
        )
        Spacer(Modifier.height(LargeSpacerHeight))
        Text(
            text = stringResource(R.string.razrjedivanje_tekst),
            modifier = Modifier.fillMaxWidth(),
            fontFamily = RobotoCondensedFontFamily,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodySmall,
        )
        Spacer(Modifier.height(LargeSpacerHeight))
        val donateRakija = stringResource(R.string.donate_rakija)
        val annotatedString = buildAnnotatedString {
            val url = "https://www.paypal.com/paypalme/exampleuser"
            val linkStyle = SpanStyle(
                color = MaterialTheme.colorScheme.primary,
                textDecoration = TextDecoration.Underline,
                fontFamily = SprinturaFontFamily
            )
            // The URL annotation makes only the appended donateRakija text tappable, and linkStyle
            // styles only that span. The rest of the Text keeps bodyLarge.
            withLink(
                LinkAnnotation.Url(
                    url = url,
                    styles = TextLinkStyles(style = linkStyle)
                )
            ) {
                append(donateRakija)
            }
        }
        Text(
            text = annotatedString,
            style = MaterialTheme.typography.bodyLarge
        )
        Spacer(Modifier.height(MediumSpacerHeight))
    }
}

/**
 * Komponenta za unos brojčanih vrijednosti.
 * Prihvaća samo brojeve i decimalni separator.
 */
@Composable
fun CalculatorInput(
    value: String,
    onValueChange: (String) -> Unit,
    label: String
) {
    // Edits are passed on only if they consist of digits, commas and periods. The empty string
    // matches too, so a field can be cleared. A rejected edit is dropped and the field keeps its
    // previous value. The number of separators is not limited, so "1.2.3" gets through here and
    // performCalculation later reports it with eNum.
    OutlinedTextField(
        value = value,
        onValueChange = {
            if (it.matches(Regex("^[0-9,.]*$"))) {
                onValueChange(it)
            }
        },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Decimal
        ),
        singleLine = true
    )
}

/**
 * Provjerava unos korisnika, računa potrebnu količinu vode za razrjeđivanje i vraća
 * rezultat ili poruku o grešci. Validira sve ulazne podatke prije izračuna.
 *
 * Funkcija koristi sljedeće parametre stringova:
 *
 * @param v1T input za volumen u Litrama
 * @param p1T input za jakost destilata
 * @param p2T input za željenu jakost
 * @param eFill error za dopunjavanje sva polja
 * @param eNum error za važeći broj
 * @param ePos error za pozitivni broj
 * @param eAbv error za logičnu željenu jakost
 * @param resTemp tekst rezultata koji će biti vraćen
 *
 * @return Pair<String, Boolean> Prvi element je tekst koji ima rezultat izračuna ili poruke o grešakama, drugi element jeli rezultat greška ili ne
 */

fun performCalculation(v1T: String, p1T: String, p2T: String,
                       eFill: String, eNum: String, ePos: String,
                       eAbv: String, resTemp: String): Pair<String, Boolean> {
    // Validacija unosa
    if (v1T.isEmpty() || p1T.isEmpty() || p2T.isEmpty()) {
        // Checks run in a fixed order and the first one that fails returns. Empty fields are
        // reported first, then unparsable numbers, then non-positive values, then a target
        // strength that is not lower.
        return Pair(eFill, true)
    }
    val v1 = v1T.replace(',', '.').toDoubleOrNull()
    val p1 = p1T.replace(',', '.').toDoubleOrNull()
    val p2 = p2T.replace(',', '.').toDoubleOrNull()

    if (v1 == null || p1 == null || p2 == null) {
        return Pair(eNum, true)
    }

    // Rejecting zero here also keeps p2 from being a divisor of zero in the formula below.
    if (v1 <= 0 || p1 <= 0 || p2 <= 0) {
        return Pair(ePos, true)
    }

    // An equal or higher target strength would give zero or negative water, so it returns eAbv
    // before any arithmetic.
    if (p2 >= p1) {
        return Pair(eAbv, true)
    }

    // Stvarno razrjeđivanje
    val waterNeeded = v1 * (p1 / p2 - 1)
    // The formula above keeps the amount of alcohol v1*p1 fixed: the final volume is v1*p1/p2, and
    // the water is that minus v1, in the same unit as v1. For example, 5 at 60 down to 40 gives
    // 5*(60/40-1) = 2.5. The value is formatted to two decimals in the device locale, so the
    // separator may be a comma, as in "2,50". It then replaces every literal "%s" in resTemp, so
    // the template is never passed to format.
    return Pair(resTemp.replace("%s", String.format(Locale.getDefault(), "%.2f", waterNeeded)), false)
}

/**
 * Renders MainScreen inside the app theme for the IDE preview, without starting MainActivity.
 */
@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    Razblaživanje_Alkoholnog_DestilataTheme {
        MainScreen()
    }
}
