/*
 * Suspends on the dialog's awaitLoadingIndicator; RechargeInitObserversTask runs it once per
 * STARTED period.
 */
package app.ui

import com.bytedance.android.live.walletnew.RechargeDialogNew

internal class RechargeRepeatObserveTask(
    private val dialog: RechargeDialogNew,
) {
    suspend fun execute() {
        dialog.awaitLoadingIndicator()
    }
}
