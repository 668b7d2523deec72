/*
 * Decides from a lazily held config whether a payment method may use the pay-result deeplink. It
 * returns false when the config is off; otherwise it returns false only when a blacklisted keyword
 * matches the method.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcOrderAppPayResultDeeplinkModel;

import java.util.List;

import kotlin.text.u;

public final class PayResultDeeplinkGate {
    public static final EcOrderAppPayResultDeeplinkModel defaultModel = new EcOrderAppPayResultDeeplinkModel(null, false);
    public static final DeferredValue2 modelLazy = LazyFactory2.lazyOf(Effec2.get$arr$(128));

    public static final boolean isPaymentMethodAllowed(String paymentMethod) {
        if (!((EcOrderAppPayResultDeeplinkModel) modelLazy.getValue()).enable) {
            return false;
        }
        List<String> blackPaymentMethods = ((EcOrderAppPayResultDeeplinkModel) modelLazy.getValue()).blackPaymentMethods;
        // A null or empty method, or a missing or empty blacklist, lets the method through.
        // Otherwise each keyword is tried with u.LJJIII, and the first hit refuses the method.
        if (paymentMethod != null && paymentMethod.length() != 0 && blackPaymentMethods != null && !blackPaymentMethods.isEmpty()) {
            if (!blackPaymentMethods.isEmpty()) {
                for (String keyword : blackPaymentMethods) {
                    if (u.LJJIII(paymentMethod, keyword, false)) {
                        return false;
                    }
                }
                return true;
            }
            return true;
        }
        return true;
    }
}
