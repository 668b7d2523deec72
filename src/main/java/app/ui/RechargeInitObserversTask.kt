/*
 * Restarts RechargeRepeatObserveTask whenever the dialog reaches STARTED and cancels it below
 * that; execute returns only once the dialog is destroyed.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.android.live.walletnew.RechargeDialogNew

internal class RechargeInitObserversTask(
    private val dialog: RechargeDialogNew,
) {
    suspend fun execute() {
        dialog.repeatOnLifecycle(Lifecycle.State.STARTED) {
            RechargeRepeatObserveTask(dialog).execute()
        }
    }
}
