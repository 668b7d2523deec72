package app.ui;

/**
 * Caches landscape_dislike as a boolean at class initialization.
 */
public final class LandscapeDislike {
    public final static boolean enabled;

    static {
        boolean enabled1 = LandscapeDislike.enabled;
        enabled = SettingsManager2.getPrimaryProvider().getBool(31744, "landscape_dislike", true, false);
    }
}
