package app.ui;

/**
 * Caches skip_mute_time_check as a boolean at class initialization.
 */
public final class SkipMuteTimeCheck {
    public final static boolean enabled;

    static {
        boolean enabled1 = SkipMuteTimeCheck.enabled;
        enabled = SettingsManager2.getPrimaryProvider().getBool(31744, "skip_mute_time_check", true, false);
    }
}
