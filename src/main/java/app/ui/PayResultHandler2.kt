/*
 * Handles the outcome of a pay API call; both paths finish the "pay_api" trace stage for the
 * request id, passing 1 on success and 0 on failure. Success forwards the pay info to the holder's
 * pay handler with the target's params plus a page name. Failure finishes the service and reports
 * a server API error.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.pipo.cashier.cashier.CashierKey

class PayResultHandler2(
    val cashierKey: CashierKey,
    val serviceHolder: PayServiceHolder,
    val context: Context,
    val target: ActionTarget2
) : PayCallback5 {

    override fun onSuccess(payInfo: String) {
        TraceSessionRegistry.sessionFor(
            PayRequestFlow(cashierKey.payRequestId ?: "")
        ).finish("pay_api", null, null, 1)
        // payService is null when there is no handler, so the service is then told it finished;
        // only a true result from handlePayInfo leaves finishing to the handler.
        val payService = serviceHolder.payHandler?.let { handler ->
            val params = LinkedHashMap<String, String>()
            params.putAll(target.params())
            params["page_name"] = "secondary_payment_method"
            handler.handlePayInfo(
                context,
                payInfo,
                PayRequestParams(true, params, false),
                target,
                PayAndBindFlowOptimizer.isPayAndBindFlowOptEnabled()
            )
        }
        if (payService != true) {
            serviceHolder.getService().notifyFinished()
        }
    }

    override fun onFailure(errorCode: String?, errorMessage: String?, detail: String?) {
        TraceSessionRegistry.sessionFor(
            PayRequestFlow(cashierKey.payRequestId ?: "")
        ).finish("pay_api", null, null, 0)
        serviceHolder.getService().notifyFinished()
        val key = cashierKey
        val payResultError = PayResultError.PAY_RESULT_SERVER_ERROR_API_ERROR
        // A null or empty errorMessage is replaced by the error type's default message.
        CashierEventReporter.notifyPayError(
            key,
            payResultError.errorCode,
            if (errorMessage.isNullOrEmpty()) payResultError.errorMessage else errorMessage,
            "secondary_payment",
            "PayHelper.pay error: $errorCode, $errorMessage",
            detail,
            8
        )
    }
}
