/*
 * Tracks dialog window focus changes. When focus is lost, it posts a DialogDetachTask. When focus
 * is gained with view tracking on, it moves the dialog's window view to the end of the activity's
 * weak view list in ViewRefCache, then posts a DialogAttachTask. Both tasks go through the
 * lifecycle event hub, and nothing happens when no activity resolves.
 */
package app.ui

import android.app.Dialog
import android.view.View
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference

class DialogFocusListener(val dialog: Dialog) : ViewTreeObserver.OnWindowFocusChangeListener {

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        val dialog = dialog
        val activity = DialogActivityResolver.resolveActivity(dialog)

        if (EventHub2.isDebug) {
            StringBuilderUtils.log(
                StringBuilderUtils.newBuilder().append("onDialogFocusChanged: dialog=").append(dialog)
                    .append(", hasFocus=").append(hasWindowFocus).append(", activity=").append(activity)
            )
        }

        if (activity != null) {
            // Losing focus is handled like a detach, but the cache is left unchanged and the
            // return skips the attach task.
            if (!hasWindowFocus) {
                // 窗口丢失焦点
                ActivityLifecycleTracker2.lifecycleDispatcher.eventHub.post(
                    DialogDetachTask(activity, dialog)
                )
                return
            }

            val config = ReferManagerProvider.getTraceConfig()
            if (config != null && config.isViewTracking()) {
                val windowView = ViewNodeUtils.getDialogView(dialog)
                if (windowView != null) {
                    val actKey = activity.hashCode()
                    val viewCache = ViewRefCache.viewCache
                    val keyInt = actKey
                    var list = viewCache.get(keyInt)
                    // putIfAbsent keeps whichever list was stored first. If another thread
                    // inserted one meanwhile, prev is that list and ours is discarded.
                    if (list == null) {
                        val newList = mutableListOf<WeakReference<View>>()
                        val prev = viewCache.putIfAbsent(keyInt, newList)
                        list = prev ?: newList
                    }
                    // The view is removed and then re-added below, so it appears once and sits
                    // last as the most recently focused window.
                    val it = list.listIterator()
                    while (it.hasNext()) {
                        val wr = it.next()
                        val v = wr.get()
                        // Cleared references give null and are skipped, not removed.
                        if (v != null && v == windowView) {
                            it.remove()
                            break
                        }
                    }
                    list.add(WeakReference(windowView))
                    StringBuilderUtils.log(
                        StringBuilderUtils.newBuilder().append("openAutoMount v: ")
                            .append(windowView).append(" act:").append(activity.javaClass.simpleName)
                            .append(" size: ").append(list.size)
                    )
                }
            }

            // Posted on every focus gain with an activity, even when tracking is off or the window
            // view is null.
            ActivityLifecycleTracker2.lifecycleDispatcher.eventHub.post(
                DialogAttachTask(activity, dialog)
            )
        }
    }
}
