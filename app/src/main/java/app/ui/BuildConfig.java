package app.ui;

/** The build's constants, as the Android build generates them for the app. */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.ss.android.ugc.tiktok.lite";
}
