/*
 * Reads a boolean setting that gates the payment promotion activity type, on by default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class PromotionActivityAb {
    public static final boolean isPromotionActivityEnabled() {
        SettingsManager.getInstance().getClass();
        return SettingsManager.getBooleanValue("ecom_payment_promotion_activity_type", true);
    }
}
