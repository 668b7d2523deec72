/*
 * Records an active-status show for a contact event. Events for the current user are ignored, and
 * inner-push sources go to the mention-position reporter. Any other source reaches a per-owner
 * delegate, but only while the wrapped lifecycle is at least CREATED.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.im.activestatus.impl.analytics.ActivityStatusDelegate

private const val TRACK_SHOW_TRACE = "ActivityStatusAnalyticsImpl@69d1.trackActiveStatusShow\$1\$1"

internal fun trackActiveStatusShow(event: ContactEvent) {
    TrackedTask.begin(TRACK_SHOW_TRACE)
    if (!BlockChecker.isCurrentUser(event.userId)) {
        if (event.source != ContactEventSource.INNER_PUSH.value &&
            event.source != ContactEventSource.DM_INNER_PUSH.value
        ) {
            val owner = event.owner
            val wrapperOwner = owner?.let {
                IMMainSAFLifecycleHolder.wrapperRef.value?.wrapLifecycle(it)
            }
            if (owner != null && wrapperOwner != null &&
                wrapperOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
            ) {
                // One delegate is cached per owner, so repeated events reuse it; its owner
                // provider is reset to this owner on every call.
                val delegate = ActivityStatusAnalyticsImpl.delegates.getOrPut(owner) {
                    ActivityStatusDelegate(owner)
                }
                delegate.setOwnerProvider { owner }
                // A null pendingShow counts as false. Only chat cell and chat room sources call
                // show.
                if (event.pendingShow == true) {
                    delegate.update(event)
                }
                if (event.source == ContactEventSource.CHAT_CELL.value || event.source == ContactEventSource.CHAT_ROOM.value) {
                    delegate.show(event)
                }
            }
        } else {
            EventReporter.reportMentionPosition(event)
        }
    }
    TrackedTask.end(TRACK_SHOW_TRACE)
}
