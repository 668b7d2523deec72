/*
 * Captured once when the class initializes; never refreshed by this code.
 */
package app.ui;

public final class PreloadKevaV2Flag {
    public static final boolean enabled = SettingsManager2.getPrimaryProvider()
            .getBoolean(31744, "optimize_preload_keva_v2", true, false);
}
