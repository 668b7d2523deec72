/*
 * ApiPathFilter that reports a string as not secure by negating
 * EcPaymentSecurityConfig.isSecurePayment.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.ab.EcPaymentSecurityConfig;

public final class PaymentSecurityFilter implements ApiPathFilter {
    @Override
    public final boolean isNotSecurePayment(String str) {
        return !EcPaymentSecurityConfig.isSecurePayment(str);
    }
}
