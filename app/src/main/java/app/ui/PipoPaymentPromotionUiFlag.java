/*
 * Returns pipo_payment_promotion_ui_type_settings through the static SettingsManager read; the
 * getClass() call first throws NullPointerException if getInstance returned null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class PipoPaymentPromotionUiFlag {
    public static final boolean isEnabled() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        settingsManager.getClass();
        return SettingsManager.getBooleanValue("pipo_payment_promotion_ui_type_settings", true);
    }
}
