/*
 * When the guide popup closes, reports which action closed it and how long it was open, then calls
 * PopupManager and the popup's onDismiss.
 */
package app.ui

import android.content.DialogInterface
import com.bytedance.poplayer.core.PopupManager

class GuideDismissListener(
    private val popup: Text2ImageGuidePopTask,
    private val startTime: Long
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        // Only a callback equal to DismissState counts as the try-now button; anything else is
        // logged as closing.
        val action = if (dialog.getDismissCallback() == DismissState) {
            "click_try_now_btn"
        } else {
            "click_close_popup"
        }
        val model = popup.model
        val duration = System.currentTimeMillis() - startTime
        TextEditTracker.reportGuideDismiss(
            model,
            action,
            duration
        )
        PopupManager.LIZJ(Text2ImageGuidePopTask::class.java)
        popup.onDismiss.invoke()
    }
}
