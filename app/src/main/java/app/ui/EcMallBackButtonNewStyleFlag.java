/*
 * Reads the boolean setting ec_mall_back_button_new_style once, passing false; getClass() throws
 * NullPointerException only if getInstance() returns null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class EcMallBackButtonNewStyleFlag {

    static {
        SettingsManager.getInstance().getClass();
        enabled = SettingsManager.getBoolean("ec_mall_back_button_new_style", false);
    }

    public static final boolean enabled;
}
