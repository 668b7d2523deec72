/*
 * Returns ecom_osp_pay_btm_switch_on through the static SettingsManager read; the getClass() call
 * first throws NullPointerException if getInstance returned null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class EcomOspPayBtmSwitchFlag {
    public static final boolean isEnabled() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        settingsManager.getClass();
        return SettingsManager.getBooleanValue("ecom_osp_pay_btm_switch_on", false);
    }
}
