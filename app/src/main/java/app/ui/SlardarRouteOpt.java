/*
 * Holds two route flags, each read once from the primary settings provider when the class is
 * initialized; DowngradeSwitch copies both into preferences.
 */
package app.ui;

public final class SlardarRouteOpt {
    public static final boolean bootRouteEnable = SettingsManager2.getPrimaryProvider().getBoolean(31744, "pns_slardar_route_opt_enable_boot", true, false);
    public static final boolean ttnetRouteEnable = SettingsManager2.getPrimaryProvider().getBoolean(31744, "pns_slardar_route_opt_enable_ttnet", true, false);

}
