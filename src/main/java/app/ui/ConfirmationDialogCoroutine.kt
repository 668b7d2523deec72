/*
 * Suspends until the user answers a confirmation dialog. The positive and negative button
 * listeners each hold the continuation and resume it with a ConfirmationResult.
 */
package app.ui

import Y.LiveEffectDialogClickListener
import android.content.Context
import com.bytedance.android.live.design.app.LiveDialog
import kotlin.jvm.internal.AwS565S0100000_3
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 显示确认对话框（带取消监听）
 */
suspend fun showConfirmationDialog(
    context: Context,
    titleRes: Int,
    messageRes: Int,
    confirmRes: Int,
    cancelRes: Int
): ConfirmationResult = suspendCancellableCoroutine { continuation ->
    BoardEffectLog.logMessage("showConfirmationDialog")

    val builder = ConfirmDialogBuilder(context).apply {
        setTitle(titleRes)
        setMessage(messageRes)
        setPositiveButton(confirmRes, LiveEffectDialogClickListener(continuation, 15))
        setNegativeButton(cancelRes, LiveEffectDialogClickListener(continuation, 16))
        // With back-press and outside-touch dismissal both off, only the two buttons or
        // cancellation of the coroutine can end the wait.
        isCancelable = false
        canceledOnTouchOutside = false
    }

    val dialog: LiveDialog = builder.build()

    // This is registered before the dialog is shown, so cancelling the waiting coroutine passes
    // the dialog to the cancellation handler.
    continuation.invokeOnCancellation(AwS565S0100000_3(dialog, 312))

    ViewUtils2.showDialog(dialog)
}
