/*
 * Event that carries an aid and a size, and is delivered through EventBus2 either plainly or as a
 * sticky post.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

data class CommentPreloadReadyEvent(val aid: String, val size: Int, val isFromPreRequest:Boolean=false):IEvent{

    override fun post(): IEvent {
        EventBus2.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBus2.postSticky(this)
        return this
    }
}
