/*
 * Answers a bridge query about a cashier's checkout state. It finds the cashier by pay request id
 * and notification id, maps its checkout status to a number and returns it, with payment info only
 * on success. It fails with code -3 when no cashier matches.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.cashier.IPIPOCashierService

class CheckPaymentStatusMethod : CheckPaymentStatusBridge() {
  override fun handle(params: CheckPaymentStatusParams, callback: CompletionBlock<PaymentStatusResult>, bridgeContext: BridgeContext) {
    val msg = "p_r_id: ${params.payRequestId}, n_id: ${params.notificationId}"
    CashierLogger.withTag("Cashier").log(4, "PipoCashierCheckPaymentStatusMethod, $msg")
    val cashierService = pluggableSpi(IPIPOCashierService::class.java)
    // Null ids are passed as empty strings.
    val cashier = cashierService?.findCashier(params.payRequestId.orEmpty(), params.notificationId.orEmpty())
    if (cashier != null) {
      val stateTracker = cashier.stateTracker
      // A when used as a value without else must cover every CheckoutStatus, so adding a status
      // means adding its code here; for example, EMPTY_PAYMENT_METHOD is reported as 1.
      val status = when (stateTracker.checkoutStatus) {
        CheckoutStatus.SUCCESS -> 0
        CheckoutStatus.EMPTY_PAYMENT_METHOD -> 1
        CheckoutStatus.INVALID_CVV -> 2
        CheckoutStatus.EMPTY_OTHER_WHEN_HYBRID -> 3
      }

      val paymentInfo = if (stateTracker.checkoutStatus == CheckoutStatus.SUCCESS) {
        cashier.paymentInfo
      } else {
        ""
      }

      val result = XModelFactory.createModel(PaymentStatusResult::class.java, null).apply {
        this.status = status
        this.paymentInfo = paymentInfo
      }
      callback.onSuccess(result, "")
    } else {
      BridgeCallbacks.onFailure(callback = callback, code = -3, "Fail to find target cashier for p_r_id: ${params.payRequestId}, n_id: ${params.notificationId}")
    }
  }
}
