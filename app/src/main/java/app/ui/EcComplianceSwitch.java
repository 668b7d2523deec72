/*
 * Reports whether the boolean setting ec_compliance_switch is on, reading it through
 * SettingsManager and answering false when unset.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class EcComplianceSwitch {
    public static final boolean isEcComplianceSwitchEnabled() {
        SettingsManager companion = SettingsManager.getInstance();
        companion.getClass();
        return SettingsManager.getBooleanValue("ec_compliance_switch", false);
    }
}
