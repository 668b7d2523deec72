/*
 * Decides whether a payment method may be chosen by default, reading pipo_express_checkout_config
 * on each call. A method qualifies unless its id appears in the config's
 * recommendDefaultChooseFilterList.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoExpressCheckoutConfigModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;

public final class PipoExpressCheckoutGate {
    /**
     * Fallback config built through its defaulting constructor. It is used when the lookup returns
     * null.
     */
    public static final PipoExpressCheckoutConfigModel DEFAULT_CONFIG = new PipoExpressCheckoutConfigModel(null, 1, null);

    public static final boolean isDefaultChooseMethod(PaymentMethod method) {
        PipoExpressCheckoutConfigModel pipoExpressCheckoutConfigModel = DEFAULT_CONFIG;
        PipoExpressCheckoutConfigModel pipoExpressCheckoutConfigModel2 = (PipoExpressCheckoutConfigModel) SettingsManager.getInstance().getValue("pipo_express_checkout_config", PipoExpressCheckoutConfigModel.class, pipoExpressCheckoutConfigModel);
        if (pipoExpressCheckoutConfigModel2 != null) {
            pipoExpressCheckoutConfigModel = pipoExpressCheckoutConfigModel2;
        }
        // The result is negated: membership in the filter list excludes the method from default
        // choice.
        return !ListUtils.contains(pipoExpressCheckoutConfigModel.recommendDefaultChooseFilterList, method.id);
    }
}
