/*
 * Carries one one-click payment outcome: a status that defaults to SUCCESS, plus optional method
 * info, method and payment info.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodInfo

data class OneClickPaymentResult(
    val status: PayResultCode2 = PayResultCode2.SUCCESS,
    val paymentMethodInfo: PaymentMethodInfo? = null,
    val paymentMethod: PaymentMethod? = null,
    val info: PaymentInfo? = null,
) {
    companion object {
        /**
         * Shared instance with USER_CANCEL status and every other field null.
         */
        @JvmField
        val CANCELLED: OneClickPaymentResult = OneClickPaymentResult(PayResultCode2.USER_CANCEL)
    }
}
