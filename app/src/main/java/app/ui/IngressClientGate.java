/*
 * Reads one boolean setting from the primary settings provider to gate the ingress client module.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class IngressClientGate {

    public static boolean isEnabled() {
        return SettingsManager.getPrimaryProvider()
                .getBoolean(31744, "gs_ingress_client_module_v1_enabled", true, false);
    }
}
