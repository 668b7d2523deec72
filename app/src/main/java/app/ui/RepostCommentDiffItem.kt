/*
 * Wraps a repost reply for list diffing, so a row counts as the same item when the reply ids match
 * or when both replies share a fake id.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct

data class RepostCommentDiffItem(
    val struct: RepostReplyStruct,
) : DiffItem {

    /**
     * Even when the replyIds differ, two replies still match if both carry the same non-empty
     * fakeId.
     */
    override fun areItemTheSame(item: DiffItem): Boolean =
        item is RepostCommentDiffItem && (struct.replyId == item.struct.replyId || (!struct.fakeId.isNullOrEmpty() && struct.fakeId == item.struct.fakeId))

    /**
     * A matched item is always reported as changed, with no payload.
     */
    override fun areContentsTheSame(item: DiffItem): Boolean = false

    override fun getChangePayload(item: DiffItem): Any? = null

    override fun toString(): String = "FriendsV3RepostCommentItem(repostComment=$struct)"
}
