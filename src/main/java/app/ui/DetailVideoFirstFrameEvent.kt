/*
 * Event holding an aweme id, sent through EventBus2 either plainly or as sticky, returning itself.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

data class DetailVideoFirstFrameEvent(
    val aid: String?
) : IEvent {
    override fun post(): IEvent {
        EventBus2.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBus2.postSticky(this)
        return this
    }
}
