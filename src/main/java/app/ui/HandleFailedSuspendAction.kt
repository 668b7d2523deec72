/*
 * Awaits the payment's deferred result and shows a toast only if it is false. It then calls
 * onDone, signals the collector and passes the caller's success flag, not the awaited result, to
 * callback.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.tiktok.lite.R

// 支付失败: 等待支付结果, 失败时提示, 然后通知回调 (suspend + await)
suspend fun handleFailedSuspend(
    payment: PaymentEntry,
    context: Context,
    onDone: () -> Unit,
    callback: ((Boolean) -> Unit)?,
    success: Boolean
) {
    val result = payment.deferred.await()
    if (!result) {
        PayDialogHelper.showToast(null, context.getString(R.string.hie))
    }
    onDone()
    payment.collector.acceptValue(Unit)
    callback?.invoke(success)
}
