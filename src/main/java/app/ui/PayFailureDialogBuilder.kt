/*
 * Builds and shows a payment-failure sheet whose buttons depend on isAppealable. An appealable
 * failure gets a primary button that runs onDone, plus a button that backs out of a
 * BaseCryptoPayActivity and signals the payment collector. Otherwise one button reports the
 * payment finished as successful and the other does nothing. Buttons that finish or back out set
 * key1 in holder, and the dismiss listener checks that flag.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.launch

private fun showPayFailureDialog(
    context: Context,
    title: String,
    message: String,
    isAppealable: Boolean,
    onDone: () -> Unit,
    holder: BooleanHolder,
    payment: PaymentEntry,
    orderRef: String,
    payOrder: PaymentOrderSession,
    onCancel: () -> Unit,
    callback: ((Boolean) -> Unit)?
) {
    TraceLogger.begin("PaymentResultProcess@6ad4.payResultProcess\$handleFailed\$3")
    val builder = TextSheetBuilder(context)
    builder.setTitle2(title)
    builder.setMessage(message)
    configure(builder) {
        cancelable = true
        if (isAppealable) {
            setPrimaryButtonRes(R.string.ho2, {
                onDone()
                Unit
            })
        } else {
            setButton(0, context.getString(R.string.hol), { _, _ ->
                holder[PayNavigator.key1] = true
                PayNavigator.onPaymentFinished(
                    payment,
                    orderRef,
                    success = true,
                    statusCode = null,
                    context = payOrder.context,
                    callback = payOrder.payCallback,
                    confirmDialog = null
                )
            })
        }
        if (isAppealable) {
            setButton(1, context.getString(R.string.mxm), { _, _ ->
                holder[PayNavigator.key1] = true
                val ctxClose = payOrder.context
                if (ctxClose is BaseCryptoPayActivity) {
                    // The activity is closed only when the order's context is a
                    // BaseCryptoPayActivity, but the collector below is signalled in either case.
                    ctxClose.onBackPressed()
                }
                payment.collector.acceptValue(Unit)
                Unit
            })
        } else {
            setButton(1, context.getString(R.string.q71), { _, _ -> Unit })
        }
    }
    builder.setOnDismissListener {
        // For example, the non-appealable second button leaves the flag false, so dismissing runs
        // handleFailedSuspend with success false and onCancel as its completion.
        if (!holder[PayNavigator.key1]) {
            PayNavigator.scope.launch {
                TraceLogger.begin("PaymentResultProcess@6ad4.payResultProcess\$handleFailed\$3\$2\$1")
                // isAppealable doubles as the success flag that handleFailedSuspend finally passes
                // to callback.
                handleFailedSuspend(payment, context, onCancel, callback, isAppealable)
                TraceLogger.end("PaymentResultProcess@6ad4.payResultProcess\$handleFailed\$3\$2\$1")
            }
        }
    }
    builder.cancelable = false
    CoinTaskDialog(builder).show()
    TraceLogger.end("PaymentResultProcess@6ad4.payResultProcess\$handleFailed\$3")
}
