/*
 * Loads remove-off props on the IO dispatcher, then resumes on the caller's context. It shows the
 * popup for the given event type only when props exist and the activity is neither finishing nor
 * destroyed.
 */
package app.ui

import com.ss.android.ugc.tiktok.pns.props.RemoveOffProps
import kotlinx.coroutines.withContext

class RemoveOffPopupLambda(
    val activity: HostActivity,
    val eventType: String,
) {
    suspend fun invoke() {
        TraceLogger.begin("RemoveOffPopupManager@e08b.tryToShowRemoveOffPopup\$1")
        val props: RemoveOffProps? = withContext(CoroutineDispatchers.ioDispatcher) {
            RemoveOffPopupManager.loadRemoveOffProps()
        }
        // The trace span is closed on this early return as well, so every path ends it.
        if (props == null) {
            TraceLogger.end("RemoveOffPopupManager@e08b.tryToShowRemoveOffPopup\$1")
            return
        }
        if (!activity.isFinishing && !activity.isDestroyed) {
            RemoveOffPopup.show(activity, props, eventType)
        }
        TraceLogger.end("RemoveOffPopupManager@e08b.tryToShowRemoveOffPopup\$1")
    }
}
