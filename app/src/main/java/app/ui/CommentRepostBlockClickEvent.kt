/*
 * Event for a click on a comment repost block, carrying the comment id and the tooltip flag. It
 * posts through EventBus2 and returns itself.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

data class CommentRepostBlockClickEvent(
    val commentId: String,
    val showRepostGuideTooltip: Boolean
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
