/*
 * When a dialog's window detaches, this resolves the owning activity and, if view tracking is on,
 * drops the dialog's window view from that activity's weakly held view list. It then always posts
 * a DialogDetachTask, which mirrors the focus-loss path in DialogFocusListener.
 */
package app.ui

import android.app.Dialog
import android.view.ViewTreeObserver

class DialogDetachListener(val dialog: Dialog) :
    ViewTreeObserver.OnWindowAttachListener {

    override fun onWindowAttached() {}

    override fun onWindowDetached() {
        val dialog = dialog
        // This may be null; the cache step is then skipped, but the detach task is still posted
        // with a null activity.
        val activity = DialogActivityResolver.resolveActivity(dialog)

        if (EventHub2.isDebug) {
            StringBuilderUtils.log(
                StringBuilderUtils.newBuilder().append("onDialogStop: dialog=").append(dialog)
                    .append(", activity=").append(activity)
            )
        }

        if (activity != null) {
            val config = ReferManagerProvider.getTraceConfig()
            if (config != null && config.isViewTracking()) {
                val windowView = ViewNodeUtils.getDialogView(dialog)
                if (windowView != null) {
                    val list =
                        ViewRefCache.viewCache.get(activity.hashCode())
                    if (list != null && list.isNotEmpty()) {
                        val it = list.iterator()
                        while (it.hasNext()) {
                            // Only the first matching reference is removed; cleared references
                            // stay in the list.
                            if (it.next().get() == windowView) {
                                it.remove()
                                break
                            }
                        }
                    }
                    StringBuilderUtils.log(
                        StringBuilderUtils.newBuilder().append("closeAutoMount v: ")
                            .append(windowView).append(" act:")
                            .append(activity.javaClass.simpleName).append(" size: ")
                            .append(list?.size)
                    )
                }
            }
        }

        // Posted whether or not tracking ran or an activity was found.
        ActivityLifecycleTracker2.lifecycleDispatcher.eventHub.post(
            DialogDetachTask(activity, dialog)
        )
    }
}
