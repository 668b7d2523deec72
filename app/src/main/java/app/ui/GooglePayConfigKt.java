/*
 * Reads the boolean setting ec_google_pay_switch through SettingsManager.LIZ and returns it,
 * defaulting to false.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class GooglePayConfigKt {

    public static final boolean isGooglePaySwitchEnabled() {
        SettingsManager.LIZLLL().getClass();
        return SettingsManager.LIZ("ec_google_pay_switch", false);

    }
}
