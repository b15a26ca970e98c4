package ir.mimemex.app;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int ic_launcher_background = 0x7f050043;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_launcher_background = 0x7f070075;
        public static int ic_launcher_foreground = 0x7f070076;
        public static int splash = 0x7f070085;
    }

    public static final class layout {
        private layout() {}

        public static int activity_main = 0x7f0b001c;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0c0000;
        public static int ic_launcher_background = 0x7f0c0001;
        public static int ic_launcher_foreground = 0x7f0c0002;
        public static int ic_launcher_round = 0x7f0c0003;
    }

    public static final class string {
        private string() {}

        public static int app_name = 0x7f0e001c;
        public static int custom_url_scheme = 0x7f0e0036;
        public static int gcm_defaultSenderId = 0x7f0e0038;
        public static int google_api_key = 0x7f0e0039;
        public static int google_app_id = 0x7f0e003a;
        public static int google_crash_reporting_api_key = 0x7f0e003b;
        public static int google_storage_bucket = 0x7f0e003c;
        public static int package_name = 0x7f0e003e;
        public static int project_id = 0x7f0e003f;
        public static int title_activity_main = 0x7f0e0042;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 0x7f0f0005;
        public static int AppTheme_NoActionBar = 0x7f0f0006;
        public static int AppTheme_NoActionBarLaunch = 0x7f0f0007;
    }

    public static final class xml {
        private xml() {}

        public static int config = 0x7f110000;
        public static int file_paths = 0x7f110001;
    }
}
