/*
 * Holds the optimize_delay_force_preload_opt_4170 long setting, read once at class initialization.
 */
package app.ui;

public final class ForcePreloadOptConfig {
    public static final long value = SettingsManager2.getPrimaryProvider().getLong(
            "optimize_delay_force_preload_opt_4170", 31744, 2, -1L, true);
}
