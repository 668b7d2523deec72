/*
 * Reads one integer setting through SettingsManager2's primary provider and turns it into two
 * flags.
 */
package app.ui;

public final class AiMonitorToggle {

    /**
     * True only for the value 1; the default 0 and any other value give false.
     */
    public static boolean isAiMonitorEnabled() {
        boolean enabled = false;
        if (SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "dm_resource_client_ai_monitor_toggle", false) == 1) {
            enabled = true;
        }
        return enabled;
    }

    /**
     * Accepts 1 or 2, and reads the setting a second time only when the first read is not 1.
     */
    public static boolean isAiMonitorEnabledOrExtended() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "dm_resource_client_ai_monitor_toggle", false) == 1
                || SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "dm_resource_client_ai_monitor_toggle", false) == 2;
    }
}
