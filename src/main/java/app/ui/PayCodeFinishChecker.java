/*
 * Checks a payment method against an EcPayCodeFinishSchemaModel that LazyFactory2 gets lazily from
 * LazyInitializers entry 130. A method is accepted only when the model's enable flag is set, the
 * method is non-null and non-empty, and u.LJJIII(method, entry, false) holds for some entry of
 * paymentMethods.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPayCodeFinishSchemaModel;

import java.util.Collection;
import java.util.List;

import kotlin.text.u;

public final class PayCodeFinishChecker {

    /**
     * Model with no payment method list and enable set to false.
     */
    public static final EcPayCodeFinishSchemaModel defaultModel =
            new EcPayCodeFinishSchemaModel(null, false);

    public static final LazyValue lazyModel =
            LazyFactory2.lazyOf(LazyInitializers.get(130));

    /**
     * Returns true when the feature is enabled and the payment method matches one of the configured methods.
     */
    public static final boolean isPaymentMethodSupported(String paymentMethod) {
        // A disabled model or an empty method rejects the call before the list is read.
        if (((EcPayCodeFinishSchemaModel) lazyModel.getValue()).enable
                && paymentMethod != null && !paymentMethod.isEmpty()) {

            List<String> paymentMethods = ((EcPayCodeFinishSchemaModel) lazyModel.getValue()).paymentMethods;
            // A null or empty method list means no method is supported.
            if (paymentMethods != null && !paymentMethods.isEmpty()) {
                List<String> it = paymentMethods instanceof Collection ? (List<String>) paymentMethods : null;
                if (it == null || !it.isEmpty()) {
                    for (String onlineMethod : paymentMethods) {
                        // The first entry that matches ends the scan with true.
                        if (u.LJJIII(paymentMethod, onlineMethod, false)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
