/*
 * Shows the loading dialog, fills a shared list on the background dispatcher through
 * SlotDeleteCheckCoroutine, then dismisses the dialog and acts on that list: either the slot's
 * animation info handles a click tagged "before_live_dialog_item", or a toast is shown.
 */
package app.ui

import android.content.DialogInterface
import android.view.View

import com.bytedance.android.live.slot.IIconSlot
import com.ss.android.ugc.tiktok.lite.R

import java.util.ArrayList

/*
 * Runs the delete check behind a loading dialog, then removes the slot or shows a message.
 */
class DeleteAlertCoroutine(
    private val dialog: LoadingDialog,
    private val presenter: SlotPresenter<IIconSlot, IIconSlot.SlotViewModel, SlotType>,
    private val view: View,
    private val adapter: SlotsBottomSheetAdapter,
    private val dismissible: DialogInterface,
) {
    suspend fun run() {
        TraceSection.begin("SlotsBottomSheetAdapter@97d8.showDeleteAlert\$1\$1")
        ViewUtils.showDialog(dialog)
        val list = ArrayList<Boolean>()
        val check = SlotDeleteCheckCoroutine(list, adapter, presenter)
        CoroutineHelper.withContext(AppDispatchers.BACKGROUND, {
            check.run()
        })
        dialog.dismiss()
        DialogHelper.afterDismiss(dialog)
        // An empty list takes the same path as an all-true list, and checking it first keeps
        // reduce from throwing on empty input. Example: [true, true] goes to handleClick, and
        // [true, false] goes to the toast.
        if (list.isEmpty()) {
            presenter.getSlot().getSlotAnimInfo()?.handleClick(view, "before_live_dialog_item")
        } else if (list.reduce { acc, next -> acc and next }) {
            presenter.getSlot().getSlotAnimInfo()?.handleClick(view, "before_live_dialog_item")
        } else {
            ToastUtils.show(adapter.view.context?.getString(R.string.ipc))
        }
        // Reached in every branch, so the outer dialog closes whichever way the check went.
        dismissible.dismiss()
        TraceSection.end("SlotsBottomSheetAdapter@97d8.showDeleteAlert\$1\$1")
    }
}
