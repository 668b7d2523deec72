/*
 * Groups credit amounts and payment method lists. Every field is nullable and defaults to null, so
 * readers must handle any field being absent.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.Amount
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod

data class HybridInfo(
    val creditBalanceAmount: Amount? = null,
    val creditFreezeAmount: Amount? = null,
    val creditPaymentAmount: Amount? = null,
    val remainedAmount: Amount? = null,
    val recommendPaymentMethods: List<PaymentMethod>? = null,
    val storedMethods: List<PaymentMethod>? = null,
    val paymentMethods: List<PaymentMethod>? = null,
    val recommendMethodShowCount: Int? = null,
    val creditPaymentType: String? = null
)
