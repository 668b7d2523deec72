/*
 * Decides whether a payment method may use promotion tenure, reading the
 * pipo_payment_promotion_tenure_param setting with a default model as fallback. Tenure must be
 * enabled first. An empty allow-list then admits every method; otherwise the id is looked up in
 * the list.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.core.ab.PipoPaymentPromotionTenureParamModel;

import java.util.List;

/**
 * Checks whether a payment method is allowed for promotion tenure
 * according to the pipo_payment_promotion_tenure_param setting.
 */
public final class PaymentTenureGate {

    public static final PipoPaymentPromotionTenureParamModel defaultModel;

    static {
        // Creates and discards an instance during static initialization, before the default model
        // is built.
        new PaymentTenureGate();
        defaultModel = new PipoPaymentPromotionTenureParamModel(false, null, 3, null);
    }

    public static final boolean isTenureAllowed(String paymentMethodId) {
        SettingsManager settingsManager = SettingsManager.getInstance();
        PipoPaymentPromotionTenureParamModel settingsModel = (PipoPaymentPromotionTenureParamModel) settingsManager.getValue("pipo_payment_promotion_tenure_param", PipoPaymentPromotionTenureParamModel.class, defaultModel);
        // Covers a null return from the settings manager by using the default model.
        if (settingsModel == null) {
            settingsModel = defaultModel;
        }

        boolean enableTenure = settingsModel.enableTenure;
        // Stays false when tenure is disabled, whatever id is passed.
        boolean result = false;

        if (enableTenure) {
            // The list is dereferenced directly, so an enabled setting needs a non-null allow-list
            // or isEmpty throws.
            List allowPaymentMethodIds = settingsModel.allowPaymentMethodIds;
            // An empty list means no restriction, so the result is true for any id, including
            // null.
            if (allowPaymentMethodIds.isEmpty()) {
                result = true;
            } else {
                result = ListUtils17.contains(allowPaymentMethodIds, paymentMethodId);
            }
        }

        return result;
    }
}
