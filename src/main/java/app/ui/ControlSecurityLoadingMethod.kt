/*
 * Shows or hides a cashier's security loading state for the bridge. After finding the cashier by
 * its ids, show == true calls affectSecurity with the SDK context and any other value calls
 * unAffectSecurity. The caller then gets an empty result.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.cashier.IPIPOCashierService

class ControlSecurityLoadingMethod : ControlSecurityLoadingBridge() {
  override fun handle(
    params: ControlSecurityLoadingParams, callback: CompletionBlock<CashierEmptyResult>,
    bridgeContext: BridgeContext
  ) {
    val msg = "p_r_id: ${params.payRequestId}, n_id: ${params.notificationId}"
    CashierLogger.withTag("Cashier").log(4, "PipoCashierControlSecurityLoadingMethod, $msg")
    val cashierService = pluggableSpi(IPIPOCashierService::class.java)
    val cashier = cashierService?.findCashier(params.payRequestId.orEmpty(), params.notificationId.orEmpty())
    val context = IBridgeSdkContext?.context
    // Each branch yields an error text or null; the success branch sends its own result and yields
    // null, so the failure call below is skipped. The cashier lookup is checked before the
    // context.
    val errorMsg = when {
      cashier == null -> "Fail to find target cashier for p_r_id: ${params.payRequestId}, n_id: ${params.notificationId}"
      context != null -> {
        // A null show takes the unAffectSecurity path, as false does.
        if (params.show == true) {
          cashier.affectSecurity(context)
        } else {
          cashier.unAffectSecurity()
        }
        callback.onSuccess(XModelFactory.createModel(CashierEmptyResult::class.java, null), "")
        null
      }
      else -> "Fail to find context for p_r_id: ${params.payRequestId}, n_id: ${params.notificationId}"
    }
    errorMsg?.let {
      BridgeCallbacks.onFailure(callback = callback, code = -3, message = it)
    }
  }
}
