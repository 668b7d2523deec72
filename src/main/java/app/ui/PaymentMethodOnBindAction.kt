/*
 * Runs the retain promotion step for a payment method during binding, inside a pair of trace
 * markers. The retain infos are taken from the holder's payment view model and given to the
 * interactor together with a callback that runs onComplete.
 */
package app.ui

import android.content.Context

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder.PaymentMethodViewHolder

import payment.view.PaymentMethodView

/**
 * Coroutine body launched while binding a payment method: hands the method
 * and the current retain infos to [interactor].
 */
class PaymentMethodOnBindAction(
    val interactor: PaymentFlowDelegate,
    val view: PaymentMethodView,
    val method: PaymentMethod,
    val listener: PaymentMethodItem2,
    val holder: PaymentMethodViewHolder,
    val onComplete: () -> Unit
) {
    suspend fun run() {
        // The begin label must match the end label exactly, or the trace section will not close.
        TraceLogger.begin("PaymentMethodViewHolder@c5cb.onBind\$1\$3\$1\$1\$1")

        val context: Context = view.context
        val paymentData: PaymentMethodsData? = holder.paymentViewModel.paymentData
        // If there is no payment data, null retain infos are passed on.
        val retainInfos = paymentData?.retainInfos
        val onRetained: () -> Unit = { onComplete() }
        interactor.showRetainPromotion(context, method, retainInfos, onRetained, DefaultRetainListener())

        TraceLogger.end("PaymentMethodViewHolder@c5cb.onBind\$1\$3\$1\$1\$1")
    }
}
