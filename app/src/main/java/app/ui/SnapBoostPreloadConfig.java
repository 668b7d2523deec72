/*
 * Holds the optimize_downgrade_snap_boost_preload_4170 long setting, read once at class
 * initialization.
 */
package app.ui;

public final class SnapBoostPreloadConfig {
    public static final long value = SettingsManager2.getPrimaryProvider().getLong(
            "optimize_downgrade_snap_boost_preload_4170", 31744, 2, -1L, true);
}
