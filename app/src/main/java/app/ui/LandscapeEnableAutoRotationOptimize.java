package app.ui;

/**
 * Caches landscape_enable_auto_rotation_optimize when the class initializes; it stays fixed
 * afterwards.
 */
public final class LandscapeEnableAutoRotationOptimize {
    public final static boolean enabled;

    static {
        boolean enabled1 = LandscapeEnableAutoRotationOptimize.enabled;
        enabled = SettingsManager2.getPrimaryProvider().getBool(31744, "landscape_enable_auto_rotation_optimize", true, false);
    }
}
