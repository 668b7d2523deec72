/*
 * Adapts the payment fragment's click callback to OneClickPayHelper.pay. The payment info chosen
 * in the fragment is paid against the stored bill, and the fragment closes on success.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentHalfFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData

internal class OneClickPayInvoker constructor(
    val context: Context,
    val data: BillInfoData,
    val function: Function1<OneClickPaymentResult, Unit>,
    val fragment: PaymentHalfFragment,
) : Function3<PaymentInfo?, PayResultCode2, String?, Unit> {
    /**
     * payResultCode2 and str are ignored; only paymentInfo and the stored bill decide the outcome.
     */
    override fun invoke(
        paymentInfo: PaymentInfo?,
        payResultCode2: PayResultCode2,
        str: String?,
    ): Unit {
        // The dismiss action uses dismissAllowingStateLoss, so closing does not fail after the
        // activity has saved its state.
        OneClickPayHelper.pay(
            this.context,
            paymentInfo,
            this.data,
            { this.fragment.dismissAllowingStateLoss() },
            this.function,
        )
        return Unit
    }
}
