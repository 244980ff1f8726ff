package com.example.razblaivanje_alkoholnog_destilata;

/**
 * Automatski generiran Android fajl.
 * Ne mijenjati!
 */
public final class R {
    private R() {}
    public static final class color {
        private color() {}
        public static int black = 0x7f020002;
        public static int purple_200 = 0x7f020007;
        public static int purple_500 = 0x7f020008;
        public static int purple_700 = 0x7f020009;
        public static int teal_200 = 0x7f02000a;
        public static int teal_700 = 0x7f02000b;
        public static int white = 0x7f02000e;
    }
    public static final class drawable {
        private drawable() {}
        public static int ic_launcher_background = 0x7f040007;
        public static int ic_launcher_foreground = 0x7f040008;
        public static int rakija_bijela = 0x7f040016;
    }
    public static final class font {
        private font() {}
        public static int roboto_condensed = 0x7f050000;
        public static int sprintura = 0x7f050001;
    }
    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 0x7f090000;
        public static int ic_launcher_foreground = 0x7f090001;
        public static int ic_launcher_foreground2 = 0x7f090002;
        public static int ic_launcher_round = 0x7f090003;
    }
    public static final class string {
        private string() {}
        public static int app_description = 0x7f0a0001;
        public static int app_name = 0x7f0a0002;
        public static int button_calculate = 0x7f0a0003;
        public static int donate_rakija = 0x7f0a000f;
        public static int error_desired_less_than_initial = 0x7f0a0011;
        public static int error_fill_all = 0x7f0a0012;
        public static int error_must_be_number = 0x7f0a0013;
        public static int error_must_be_positive = 0x7f0a0014;
        public static int input_desired_abv = 0x7f0a0017;
        public static int input_initial_abv = 0x7f0a0018;
        public static int input_volume = 0x7f0a0019;
        public static int razrjedivanje_tekst = 0x7f0a0057;
        public static int result_initial = 0x7f0a0058;
        public static int result_needed_water = 0x7f0a0059;
        public static int title_app = 0x7f0a0062;
    }
    public static final class style {
        private style() {}
        public static int Theme_Razblaživanje_Alkoholnog_Destilata = 0x7f0b000a;
    }
    public static final class xml {
        private xml() {}
        public static int backup_rules = 0x7f0d0000;
        public static int data_extraction_rules = 0x7f0d0001;
    }
}
