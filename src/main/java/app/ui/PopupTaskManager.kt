/*
 * Keeps popup tasks in two lists and shows them one at a time inside a full-size root container
 * that it moves between two anchors. popupQueue holds every task still known, so findByTaskId can
 * locate it. pendingQueue holds the tasks waiting to be shown, ordered by descending priority.
 * enqueue adds a task to both lists and starts showing when nothing is current, and showNext
 * mounts the head of pendingQueue and hands attaching to PopupAttachRunnable. dismissAll and
 * dismissOne remove tasks, but leave them in popupQueue when preRelease is set.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.diversion.libra.EcMixMallInitConfigSettings
import java.util.concurrent.CopyOnWriteArrayList

internal class PopupTaskManager(
    val host: MallSession,
    val anchor: FrameLayout,
    val altAnchor: FrameLayout?,
    val dispatcher: PopupTaskDispatcher,
) {
    /**
     * -1 is MATCH_PARENT for both sizes, so the container fills whichever anchor it is added to.
     */
    val rootContainer: FrameLayout = FrameLayout(anchor.context).apply {
        ViewUtils.setLayoutParams(this, FrameLayout.LayoutParams(-1, -1))
    }

    var currentPopup: PopupTask? = null

    val popupQueue = CopyOnWriteArrayList<PopupTask>()

    val pendingQueue = CopyOnWriteArrayList<PopupTask>()

    /**
     * Only used to report an exception when popupQueue grows past it; no task is rejected.
     */
    val maxThreshold = EcMixMallInitConfigSettings.LIZIZ.exceptionPopupTaskMaxThreshold

    fun enqueue(task: AbstractPopupTask) {
        popupQueue.add(task)
        pendingQueue.add(task)
        if (pendingQueue.size > 1) {
            // The sort is stable, so equal priorities stay in arrival order: tasks arriving with
            // priorities 1, 3a, 3b sort to 3a, 3b, 1.
            pendingQueue.sortWith(compareByDescending { it.state.priority })
        }
        if (currentPopup == null) {
            showNext(false)
        }
        // Checked after adding, so with a threshold of 5 the sixth task is reported with quantity
        // 6.
        if(popupQueue.size > maxThreshold) {
            val state = task.state
            DiversionExceptionReporter.reportException(
                "popup_task",
                "over_threshold",
                mutableMapOf(
                    "popup_type" to state.popupType.value,
                    "popup_parent" to state.popupParent.value,
                    "schema" to state.schema,
                    "quantity" to popupQueue.size
                )
            )
        }
    }

    fun showNext(reboot: Boolean) {
        currentPopup?.dismiss(false, rootContainer,false, PopupDismissReason.INTERRUPTED, null)
        currentPopup = null
        // The head is read but not removed here.
        val next = pendingQueue.firstOrNull()
        if (next == null) {
            // When nothing remains in either list, the dispatcher's popup manager is asked to
            // dismiss everything.
            if (popupQueue.isEmpty() && pendingQueue.isEmpty() && currentPopup == null) {
                dispatcher.popupManager?.dismissAll(false, false, PopupDismissReason.INTERRUPTED, null)
            }
            return
        }
        // The root container is detached first, since addView below throws if the view still has a
        // parent.
        if (rootContainer.parent is ViewGroup) {
            ViewUtils.removeView(
                rootContainer,
                rootContainer.parent as ViewGroup
            )
        }
        val c = if(next.state.isFullScreen()) {
            // A full-screen task with no alternate anchor is dismissed through the dispatcher, and
            // nothing is mounted.
            altAnchor ?: run {
                dispatcher.dismissTask(next, false, PopupDismissReason.INTERRUPTED)
                return
            }
        }else {
            if(anchor.visibility != View.VISIBLE) {
                ViewUtils.setVisibility(View.VISIBLE, anchor)
            }
            anchor
        }
        c.addView(rootContainer)
        val callback = PopupAttachRunnable(c, this, next, reboot)
        // With UsPopupNodeOpt enabled, the attach waits for the next global layout of the root
        // container; otherwise it is posted to the chosen anchor.
        if(UsPopupNodeOpt.enabled) {
            ViewUtils.addOnGlobalLayoutListener(rootContainer.viewTreeObserver, ViewPostLayoutListener(this, callback))
        }else {
            HandlerHook.viewPost(c, Runnable { callback() })
        }
    }

    fun findByTaskId(taskId: String): PopupTask? {
        return popupQueue.firstOrNull {
            it.taskId == taskId
        }
    }

    fun dismissAll(
        sync: Boolean,
        preRelease: Boolean,
        reason: Pair<Int, String>?,
        listener: PopupDismissTracker?
    ) {
        // Pending tasks are dismissed first, then the current one, then, unless preRelease is set,
        // whatever else remains in popupQueue with preRelease false.
        pendingQueue.forEach {
            it.dismiss(
                sync,
                rootContainer,
                preRelease,
                reason,
                listener
            )
        }
        // With preRelease the tasks stay in popupQueue, so a later full dismiss can still detach
        // them.
        if (!preRelease) {
            popupQueue.removeAll(pendingQueue)
        }
        pendingQueue.clear()
        currentPopup?.dismiss(
            sync,
            rootContainer,
            preRelease,
            reason,
            listener
        )
        if (!preRelease) {
            currentPopup?.let { popupQueue.remove(it) }
        }
        currentPopup = null
        if (!preRelease) {
            popupQueue.forEach { it.dismiss(sync, rootContainer, false, reason, listener) }
            popupQueue.clear()
        }
        ViewUtils.removeAllViews(rootContainer)
        if(rootContainer.parent is ViewGroup) {
            ViewUtils.removeView(rootContainer, rootContainer.parent as ViewGroup)
        }
    }

    fun dismissOne(sync: Boolean, target: PopupTask, preRelease: Boolean, reason: Pair<Int, String>?, listener: PopupDismissTracker?) {
        target.dismiss(sync, rootContainer, preRelease, reason, listener)
        if (!preRelease) {
            popupQueue.remove(target)
        }
        // Dismissing the current task shows the next one with reboot set; any other target is just
        // taken out of pendingQueue.
        if (target == currentPopup) {
            currentPopup = null
            showNext(true)
        } else {
            pendingQueue.remove(target)
        }
    }
}
