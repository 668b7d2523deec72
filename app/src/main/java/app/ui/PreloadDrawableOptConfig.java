/*
 * Holds the optimize_preload_drawable_opt_4320 long setting, read once at class initialization.
 */
package app.ui;

public final class PreloadDrawableOptConfig {
    public static final long value = SettingsManager2.getPrimaryProvider().getLong(
            "optimize_preload_drawable_opt_4320", 31744, 2, 0L, true);
}
