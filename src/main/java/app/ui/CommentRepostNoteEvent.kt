/*
 * Carries aid, carrier id, publish state and carrier type for a repost note. post and postSticky
 * hand the instance to EventBus2 and return it, so it can be built and sent in one expression.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.upvote.CarrierType
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteCacheState
import com.ss.android.ugc.governance.eventbus.IEvent

data class CommentRepostNoteEvent(
    val aid: String,
    val carrierId: String,
    val publishState: UpvoteCacheState,
    val carrierType: CarrierType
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
