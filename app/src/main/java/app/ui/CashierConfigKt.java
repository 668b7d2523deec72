/*
 * Reports whether cashier standardization is on by reading the boolean setting
 * ec_enable_cashier_standardization through SettingsManager.LIZ, defaulting to false.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class CashierConfigKt {

    public static final boolean isCashierStandardizationEnabled() {
        SettingsManager.LIZLLL().getClass();
        return SettingsManager.LIZ("ec_enable_cashier_standardization", false);
    }
}
