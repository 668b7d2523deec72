/*
 * Decides whether a Spark popup for a dynamic popup task may initialize, and closes the popup
 * state machine once the popup is ready.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.page.SparkPopup
import com.ss.android.ugc.aweme.specact.touchpoints.popup.DynamicPopupTask

class DynamicPopupListener(
    @JvmField val task: DynamicPopupTask,
    @JvmField val popupRequest: PopupRequest,
    @JvmField val stateMachine: PopupStateMachine
) : PopupLifecycleListener3 {
    override fun shouldInitialize(popup: SparkPopup, context: SparkContext): Boolean {
        if (!task.isEnabled) {
            SafeGuardRunner.postToMain(Runnable { DbWriteGuard.show(task) })
            return false
        }
        val activity = popupRequest.activity
        if (activity == null) {
            SafeGuardRunner.postToMain(Runnable { DbWriteGuard.show(task) })
            return false
        }
        // Only an enabled task with an activity that ActivityChecker does not block returns true;
        // each of the three refusals posts DbWriteGuard.show(task) to the main thread before
        // returning false.
        if (!ActivityChecker.isBlocked(activity, task.MaskCallbacks)) {
            return true
        }
        SafeGuardRunner.postToMain(Runnable { DbWriteGuard.show(task) })
        return false
    }

    override fun onPopupReady(popup: SparkPopup) {
        stateMachine.dismiss()
    }
}
