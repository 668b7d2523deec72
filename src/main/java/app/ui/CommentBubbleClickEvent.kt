/*
 * Carries a comment id with display options as an event that hands itself to EventPoster and
 * returns itself, so a call can be chained.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

/**
 * Only commentId is required: forceRefresh defaults to true, the two flags to false, and awemeId
 * and descLines to null.
 */
internal data class CommentBubbleClickEvent(
    val commentId: String,
    val forceRefresh: Boolean = true,
    val awemeId: String? = null,
    val descLines: Int? = null,
    val navigateToPostModeOnClick: Boolean = false,
    val needShowReplyPanel: Boolean = false
) : IEvent {
    override fun post(): IEvent {
        EventPoster.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventPoster.postSticky(this)
        return this
    }
}
