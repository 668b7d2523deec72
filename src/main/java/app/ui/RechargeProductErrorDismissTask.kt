/*
 * Waits 2000 through DelayHelper, then dismisses the dialog's loading dialog.
 */
package app.ui

import com.bytedance.android.live.walletnew.RechargeDialogNew

internal class RechargeProductErrorDismissTask(
    private val dialog: RechargeDialogNew,
) {
    suspend fun execute() {
        DelayHelper.delay(2000)
        dialog.loadingDialog.dismiss()
    }
}
