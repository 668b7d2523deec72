/*
 * Handles delete, copy and edit for one text item on a NoticeBoardDialog, acting through its
 * editorController and item list. Deleting also removes the item's view and, when the list is left
 * empty, creates a fresh item from a new slot so the board is never left blank. Every path
 * finishes by setting the dialog's mode.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.MultiCanvasUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import kotlin.jvm.internal.AwS588S0100000_26
import lambdas.ViewActionRunnable

class NoticeBoardLegacyAction(
    val item: TextStickerViewModel,
    val controller: NoticeBoardDialog
) : ActionListener16 {

    /**
     * The DELETE is sent to the editor first; then the border view is detached from canvasLayout,
     * with its removal point recorded just before removeView.
     */
    override fun onConfirm() {
        controller.editorController.performAction(NoticeBoardActionType.DELETE, item, null)
        
        val group = controller.canvasLayout
        group?.let {
            val rl = item.borderLayout
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(it, rl)
            it.removeView(rl)
        }
        
        controller.items.remove(item)
        controller.setSelectedItem(null)
        
        // A replacement item is created only when the list is empty and newSlot() returns
        // non-null; otherwise the board stays empty.
        if (controller.items.isEmpty()) {
            val slot = controller.editorController.newSlot()
            if (slot != null) {
                val list = controller.items
                val newItem = controller.createItemView(slot)
                // The new item is selected before it is added to the list; pendingItem is cleared
                // and colorPicker is rebound to the host multi-canvas.
                controller.setSelectedItem(newItem)
                list.add(newItem)
                controller.pendingItem = null
                MultiCanvasUtils.getHostMultiCanvas()?.bindView(controller.colorPicker, "")
                controller.recyclerView?.let { rv ->
                    rv.scrollToPosition(0)
                    // After scrolling to the first position, a ViewActionRunnable with code 372 is
                    // posted so it runs once the RecyclerView has handled the scroll.
                    HandlerHook.viewPost(rv, ViewActionRunnable(rv, 372))
                }
            }
        }
        
        // NORMAL is set after every delete, whether or not a replacement was created.
        controller.modeLiveData.value = DialogState2.NORMAL
    }

    override fun onCopy() {
        // All item borders are hidden before COPY, and completion goes to
        // AwS588S0100000_26(controller, 865).
        controller.items.forEach { it.borderLayout.setState(BorderDisplayMode.INVISIBLE) }
        controller.editorController.performAction(NoticeBoardActionType.COPY, item, AwS588S0100000_26(controller, 865))
    }

    override fun onEdit() {
        controller.setSelectedItem(item)
        controller.modeLiveData.value = DialogState2.INPUT
    }
}
