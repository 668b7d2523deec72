/*
 * Handles a cancel click on the enhance dialog. It logs, switches the small-item beauty effect off
 * through a newly provided view model, and reports an exit click. It then dismisses dialogs
 * according to tabName.
 */
package app.ui

import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.effect.TabChangeEvent
import com.bytedance.android.live.effect.beauty.data.LiveSmallItemBeautyViewModel
import com.bytedance.android.live.effect.panel.LiveEnhanceDialogFragment

class EnhanceDialogCancelListener(
    val fragment: LiveEnhanceDialogFragment,
    val eventSource: String,
    val tabName: String
) : LiveDialogAction {

    override fun onCancelClick(dialog: LiveDialog) {
        AiBeautyLogger.log("cancel task", "")

        ViewModelProviderHelper.createProvider(BeautyViewModelFactory()).get(
            LiveSmallItemBeautyViewModel::class.java
        ).toggleEffect(false, true)

        fragment.reportWaitPopupEvent(eventSource, "click", "exit")
        // A non-empty tabName other than "Cancel" is sent as a tab change through the data
        // channel. If dataChannel is null, the put is skipped but the dialog still closes.
        if (tabName.length > 0 && tabName != "Cancel") {
            AiBeautyLogger.log("enter setting tab", "")
            fragment.dataChannel?.put(TabChangeEvent::class.java, this.tabName)
            dialog.dismiss()
        } else {
            // Only an empty tabName also dismisses and releases the fragment's own dialog. For
            // "Cancel", only the clicked dialog is dismissed.
            if (tabName.length == 0) {
                val inner = fragment.dialog
                if (inner != null) {
                    inner.dismiss()
                    DialogHelper.release(inner)
                }
            }
            dialog.dismiss()
        }
    }
}
