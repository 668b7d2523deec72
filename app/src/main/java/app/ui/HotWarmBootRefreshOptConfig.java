/*
 * Keeps the optimize_hot_warm_boot_refresh_opt_move_next_4390 long setting, read once when the
 * class initializes.
 */
package app.ui;

public final class HotWarmBootRefreshOptConfig {
    public static final long value = SettingsManager2.getPrimaryProvider().getLong(
            "optimize_hot_warm_boot_refresh_opt_move_next_4390", 31744, 2, 0L, true);
}
