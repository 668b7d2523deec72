/*
 * Carries a deleted repost reply and the aweme id it belongs to, and hashes both fields with
 * awemeId first.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct

data class RepostReplyDeleteEvent(
    val replyStruct: RepostReplyStruct,
    val awemeId: String,
) {

    override fun hashCode(): Int = awemeId.hashCode() * 31 + replyStruct.hashCode()

    override fun toString(): String = "RepostReplyDeleteEvent(awemeId=$awemeId, replyStruct=$replyStruct)"
}
