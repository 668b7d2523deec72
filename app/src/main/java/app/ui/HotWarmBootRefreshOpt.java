/*
 * Reads optimize_hot_warm_boot_refresh_opt_4390 once through getLongOption, whose argument list
 * starts with the key, unlike the getInt calls.
 */
package app.ui;

public final class HotWarmBootRefreshOpt {

    public static final long value = SettingsManager2.getPrimaryProvider().getLongOption("optimize_hot_warm_boot_refresh_opt_4390", 31744, 2, 0L, true);
}
