/*
 * Reads the checkout model from settings under "ecom_checkout_ocp_opt", falling back to a shared
 * default when the setting is missing.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomCheckoutOcpOptModel;

public final class CheckoutOcpOptConfigKt {
    public static final EcomCheckoutOcpOptModel defaultModel = new EcomCheckoutOcpOptModel(false, false, null, false, false, 31, null);

    public static final EcomCheckoutOcpOptModel getOcpOptModel() {
        SettingsManager lambdaYConverter = SettingsManager.getInstance();
        EcomCheckoutOcpOptModel model = (EcomCheckoutOcpOptModel) lambdaYConverter.getValue("ecom_checkout_ocp_opt", EcomCheckoutOcpOptModel.class, defaultModel);
        // A null from settings also maps to the default, so callers never receive null.
        return model != null ? model : defaultModel;
    }
}
