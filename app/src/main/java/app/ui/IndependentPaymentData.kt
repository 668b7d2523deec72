/*
 * Mutable holder for one independent payment method and a string-keyed map of methods.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod

data class IndependentPaymentData(
    var independentPaymentMethod: PaymentMethod? = null,
    var independentPaymentMethodMap: Map<String, PaymentMethod>? = null
)
