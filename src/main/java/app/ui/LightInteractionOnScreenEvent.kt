/*
 * Event wrapping a chat message; post and postSticky hand it to EventDispatcher and return itself
 * for chaining.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

data class LightInteractionOnScreenEvent(
    val msg: ChatMessage4
) : IEvent {
    override fun post(): IEvent {
        EventDispatcher.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventDispatcher.postSticky(this)
        return this
    }

}
