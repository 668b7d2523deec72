/*
 * Filters the payment methods by Google Pay support and readiness, then hands the list to a state
 * action, unless refreshGooglePay handled the update.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.GooglePayProcess
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

suspend fun OrderSubmitAssemViewModel.updateGooglePayListCoroutine(
  isSupportGooglePay: Boolean) {
  if (refreshGooglePay(isSupportGooglePay)) {
    return
  }
  ValueBox<List<PaymentMethod>>().apply {
    element = paymentMethodList
      .filter { !(GooglePayProcess.isGooglePayMethod(it) && isSupportGooglePay.not()) }
      .let {
        return@let if (GooglePayProcessor.isGPayEnable()) {
          // When GPay is enabled, also drops GPay methods while Google Pay is not ready.
          it.filter { !(!GooglePayProcess.isGooglePayReady() && GooglePayProcess.isGPayMethod(it)) }
        } else {
          it
        }
      }
    withState(OrderSubmitStateAction(this@updateGooglePayListCoroutine, this, 109))
  }
}
