/*
 * Reads the "minis_qcpx_switch" setting and reports enabled only when it equals 1, which is also
 * the default when the setting is absent.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class QcpxSwitch {

    public static boolean isEnabled() {
        SettingsManager.LIZLLL();
        if (SettingsManager.LJ("minis_qcpx_switch", 1) == 1) {
            return true;
        }
        return false;
    }
}
