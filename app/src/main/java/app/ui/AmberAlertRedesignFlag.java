/*
 * Reads the "amber_alert_redesign" integer setting from the primary settings provider and treats
 * any value above zero as enabled, so the default of 0 means off.
 */
package app.ui;

public final class AmberAlertRedesignFlag {
    public static final int REDESIGN_DEFAULT = 0;

    public static boolean isRedesignEnabled() {
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "amber_alert_redesign", true) > 0;
    }
}
