/*
 * Reads the payment result page configuration from the settings key
 * pipo_express_checkout_payment_result_page_config. If no value comes back, it falls back to a
 * fixed default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoExpressCheckoutPaymentResultPageConfigModel;

public final class PayDelayConfig {
    /**
     * The default sets 300 for its first long argument and false or null for each remaining
     * argument.
     */
    public static final PipoExpressCheckoutPaymentResultPageConfigModel DEFAULT_CONFIG =
            new PipoExpressCheckoutPaymentResultPageConfigModel(300L, false,
                    null, null, null, false);

    public static final PipoExpressCheckoutPaymentResultPageConfigModel getConfig() {
        PipoExpressCheckoutPaymentResultPageConfigModel config = (PipoExpressCheckoutPaymentResultPageConfigModel) SettingsManager.getInstance().getValue("pipo_express_checkout_payment_result_page_config", PipoExpressCheckoutPaymentResultPageConfigModel.class, DEFAULT_CONFIG);
        // This guards against a null value from the settings lookup, so callers always receive a
        // non-null config.
        if (config != null) {
            return config;
        }
        return DEFAULT_CONFIG;
    }
}
