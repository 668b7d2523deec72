/*
 * Relays host activity lifecycle events to the context's anchors, passing along the dialog they
 * belong to.
 */
package app.ui

import android.app.Dialog
import android.os.SystemClock
import com.bytedance.ies.foundation.activity.BaseActivity

class AnchorDialogLifecycle constructor(
        val manager: AnchorContext?,
        val dialog: Dialog?) : LifecycleAdapter {

    override fun onResume(activity: BaseActivity) {
        for (anchorItem in manager!!.anchorList) {
            // Only base delegates whose activity has the same local class name hear about the
            // resume, and the duration callback gets the elapsed time first.
            if (anchorItem is AnchorBaseDelegate && anchorItem.getActivity().localClassName == activity.localClassName) {
                (anchorItem as? DurationCallback)?.onDuration(SystemClock.elapsedRealtime())
                (anchorItem as AnchorBaseDelegate).onHostResume(manager, dialog, false, true, true)
            }
        }
    }

    override fun onActivityFinishing(activity: BaseActivity?) {
        for (anchorItem in manager!!.anchorList) {
            // Unlike resume, finishing reaches every anchor, whatever its activity.
            anchorItem.onHostFinishing(activity, dialog)
        }
    }
}
