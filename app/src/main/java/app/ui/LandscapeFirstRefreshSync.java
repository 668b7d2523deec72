package app.ui;

/**
 * Enabled only when landscape_first_refresh_sync is exactly 1, read once at class initialization.
 */
public final class LandscapeFirstRefreshSync {
    public final static boolean enabled;

    static {
        boolean enabled1 = LandscapeFirstRefreshSync.enabled;
        // So 2 or -1 leave it false.
        enabled = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "landscape_first_refresh_sync", true) == 1;
    }
}
