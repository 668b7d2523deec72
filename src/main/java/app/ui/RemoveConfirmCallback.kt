/*
 * Finishes a removal flow: closes the detail dialog with 1, logs whether the user confirmed, then
 * calls the optional callback.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorDetailDialog
import kotlin.jvm.internal.AwS530S0100000_3

class RemoveConfirmCallback(
    actions: PlaybookAnchorActions,
    val dialog: PlaybookAnchorDetailDialog,
    callback: AwS530S0100000_3?
) : LambdaBase(1), Function1<Boolean, Unit> {

    val callback: (() -> Unit)? = callback

    /**
     * Runs the same steps for true and false; callback is called only after the dialog has been
     * closed.
     */
    override fun invoke(confirmed: Boolean) {
        dialog.close(1)
        SimpleLog.info(
            "PlaybookAnchorDetailDialog",
            "clickRemove result:" + confirmed
        )
        callback?.invoke()
    }
}
