/*
 * An event carrying a playback progress and its optional aweme; post and postSticky send it
 * through EventBus2 and return it for chaining.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.governance.eventbus.IEvent

data class PlayerProgressEvent2(val progress: Float, val aweme: Aweme?) : IEvent {

    override fun post(): IEvent {
        EventBus2.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBus2.postSticky(this)
        return this
    }

    /**
     * Uses both fields, matching data-class equality; a null aweme counts as 0.
     */
    override fun hashCode(): Int {
        return (aweme?.hashCode() ?: 0) * 31 + progress.hashCode()
    }

    override fun toString(): String {
        return "TaskPlayerProgressEvent(aweme=$aweme, progress=$progress)"
    }
}
