/*
 * Passes pay info and an order detail page from bridge code to the matching cashier and reports
 * whether the cashier handled them. Every outcome goes through onSuccess, never onFailure: status
 * is 1 only when handlePayInfo returns true and 0 otherwise. On failure, the error message is
 * passed as the second argument.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.cashier.IPIPOCashierService
import com.ss.android.ugc.aweme.pipo.cashier.cashier.PIPOCashierImpl

class HandlePayInfoMethod : HandlePayInfoBridge() {
  override fun handle(
    params: HandlePayInfoParams, callback: CompletionBlock<StatusResult>,
    bridgeContext: BridgeContext
  ) {
    val msg = "p_r_id: ${params.payRequestId}, n_id: ${params.notificationId}"
    CashierLogger.withTag("Cashier").log(4, "PipoCashierHandlePayInfoMethod, $msg")
    val cashierService = pluggableSpi(IPIPOCashierService::class.java)
    val cashier = cashierService?.findCashier(
      params.payRequestId.orEmpty(),
      params.notificationId.orEmpty()
    ) as? PIPOCashierImpl
    val context = IBridgeSdkContext?.getContext()
    // Checks run in the order cashier, payInfo, order detail page, context, so a request with no
    // cashier and a blank payInfo reports the cashier message.
    val errorMsg = when {
      cashier == null -> "Fail to find target cashier for p_r_id: ${params.payRequestId}, n_id: ${params.notificationId}"
      params.payInfo.isNullOrBlank() -> "Empty payInfo for p_r_id: ${params.payRequestId}, n_id: ${params.notificationId}"
      params.orderDetailPage.isNullOrBlank() -> "Empty order_detail_page for p_r_id: ${params.payRequestId}, n_id: ${params.notificationId}"
      context != null -> {
        val isHandled = cashier.handlePayInfo(
          IBridgeSdkContext?.getContext(),
          params.payInfo.orEmpty(),
          params.orderDetailPage.orEmpty(),
          null
        )
        callback.onSuccess(XModelFactory.createModel(StatusResult::class.java, null).apply { status = if (isHandled) 1 else 0 }, "")
        null
      }
      else -> "Fail to find context for p_r_id: ${params.payRequestId}, n_id: ${params.notificationId}"
    }
    errorMsg?.let {
      callback.onSuccess(
        XModelFactory.createModel(StatusResult::class.java, null).apply { status = 0 },
        it
      )
    }
  }
}
