/*
 * Reads pipo_ecom_checkout_fix_form_error_hint as a boolean from SettingsManager, so the result is
 * true unless the setting says false.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class EcomCheckoutFormErrorHint {
    public static final boolean isEcomCheckoutFormErrorHintEnabled() {
        SettingsManager companion = SettingsManager.getInstance();
        companion.getClass();
        return SettingsManager.getBooleanValue("pipo_ecom_checkout_fix_form_error_hint", true);
    }
}
