package app.ui;

/**
 * Configuration for landscape profile dark mode.
 */
public final class LandscapeProfileConfig {

    /** Whether landscape profile dark mode is enabled. */
    public static final boolean LANDSCAPE_DARK_MODE_ENABLED;

    static {
        // Read once at class initialization; later settings changes do not reach this constant.
        LANDSCAPE_DARK_MODE_ENABLED = SettingsManager2
                .getPrimaryProvider()
                .getBoolean(31744, "landscape_profile_dark_mode", true, false);
    }
}
