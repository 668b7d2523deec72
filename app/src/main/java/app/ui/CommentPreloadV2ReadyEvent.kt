/*
 * Carries an aid and a size; isFromPreRequest defaults to false, and both post methods return this
 * same instance.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

data class CommentPreloadV2ReadyEvent(val aid: String, val size: Int, val isFromPreRequest:Boolean=false):IEvent{

    override fun post(): IEvent {
        EventBus2.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBus2.postSticky(this)
        return this
    }
}
