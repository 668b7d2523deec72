/*
 * An event carrying a bucket task id, sent through EventBusDispatcher as a normal or a sticky
 * post.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

data class ReadC2PAFinishEvent(
    val bucketTaskId: String,
) : IEvent {
    override fun post(): IEvent {
        // Returns the event itself so a caller can chain further calls after posting.
        EventBusDispatcher.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBusDispatcher.postSticky(this)
        return this
    }
}
