/*
 * Handles an error-code action and its optional JSON: it logs both and reports cancellation on
 * ON_CLOSE. For an appealable payment whose JSON action type is OPEN_SCHEMA, completion is handed
 * to handleFailedSuspend in PayNavigator's scope. Every other case finishes at once with onDone
 * and a false callback.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.util.PaymentAppealHelper
import kotlinx.coroutines.launch
import org.json.JSONObject

private class ErrorCodeActionHandler(
    private val payOrder: PaymentOrderSession,
    private val shouldAppeal: Boolean,
    private val payment: PaymentEntry?,
    private val onDone: app.ui.ErrorCodeActionHandler2,
    private val callback: ((Boolean) -> Unit)?,
    private val context: Context
) : Function2<CloseAction2, JSONObject?, Unit> {

    override fun invoke(closeAction: CloseAction2, json: JSONObject?) {
        Logger16.log(
            StringBuilderUtils.newBuilder().append("handleErrorCodeAction ")
                .append(closeAction).append(' ').append(json).toText()
        )
        if (closeAction == CloseAction2.ON_CLOSE) {
            payOrder.payCallback?.onPayCancel()
        }

        // Without shouldAppeal or a payment entry, the pending appeal data is left untouched.
        if (shouldAppeal && payment != null) {
            val jsonType = json?.optString("action_type")
            if (jsonType == ButtonActionType.OPEN_SCHEMA.value) {
                PayNavigator.scope.launch {
                    TraceLogger.begin("PaymentResultProcess@6ad4.payResultProcess\$handleFailed\$2\$1")
                    handleFailedSuspend(payment, context, onDone, callback, false)
                    TraceLogger.end("PaymentResultProcess@6ad4.payResultProcess\$handleFailed\$2\$1")
                }
                // Returning here keeps onDone and callback from running twice, because the
                // coroutine calls them after the payment result is awaited.
                return
            }
            PaymentAppealHelper.pendingData = null
        }

        onDone()
        callback?.invoke(false)
    }
}
