/*
 * Returns the boolean setting pipo_sdk_monitor_online_test_switch from SettingsManager, defaulting
 * to false when the key is absent.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class PipoSdkMonitorOnlineTest {
    public static final boolean isPipoSdkMonitorOnlineTestEnabled() {
        SettingsManager companion = SettingsManager.getInstance();
        companion.getClass();
        return SettingsManager.getBooleanValue("pipo_sdk_monitor_online_test_switch", false);
    }
}
