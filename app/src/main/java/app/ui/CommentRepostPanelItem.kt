/*
 * Wraps a comment repost, its attached video repost and optional VideoItemParams as a DiffItem2.
 * Identity comes from carrier id and user uid, or upvote id when a carrier id is missing. Content
 * checks and the change payload compare text, cache state and comment text.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct

class CommentRepostPanelItem(val commentRepost: UpvoteStruct, val attachedVideoRepost: UpvoteStruct, val detailMobParam: VideoItemParams?) : DiffItem2 {
    override fun getChangePayload(other: DiffItem2): Any? {
        if (other !is CommentRepostPanelItem) {
            return null
        }
        // Flags follow the constructor order text, cache state, comment text; same text but a new
        // cache state gives (false, true, false).
        return CommentRepostItemDiff(
            commentRepost.getText() != other.commentRepost.getText(),
            commentRepost.getCacheState() != other.commentRepost.getCacheState(),
            commentRepost.getCommentInfo()?.getComment()?.getText() != other.commentRepost.getCommentInfo()?.getComment()?.getText()
        )
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        val other = other as? CommentRepostPanelItem ?: return false
        val carrierId = commentRepost.getCarrierId()
        val carrierId2 = other.commentRepost.getCarrierId()
        return when {
            // An empty carrier id counts as missing, so two empty ids fall back to comparing
            // upvote ids.
            carrierId.isNullOrEmpty() || carrierId2.isNullOrEmpty() -> commentRepost.getUpvoteId() == other.commentRepost.getUpvoteId()
            carrierId == carrierId2 -> commentRepost.getUser()?.getUid() == other.commentRepost.getUser()?.getUid()
            else -> false
        }
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        val other = other as? CommentRepostPanelItem ?: return false
        // A different upvote id marks items that areItemTheSame matched by carrier id and uid as
        // changed.
        return commentRepost.getUpvoteId() == other.commentRepost.getUpvoteId() &&
               commentRepost.getText() == other.commentRepost.getText() &&
               commentRepost.getCacheState() == other.commentRepost.getCacheState() &&
               commentRepost.getCommentInfo()?.getComment()?.getText() == other.commentRepost.getCommentInfo()?.getComment()?.getText()
    }
    /**
     * Equality and hashing use all three properties, while the diff checks read only
     * commentRepost.
     */
    override fun hashCode() = (commentRepost.hashCode() * 31 + attachedVideoRepost.hashCode()) * 31 + (detailMobParam?.hashCode() ?: 0)
    override fun equals(other: Any?) = this === other || other is CommentRepostPanelItem && commentRepost == other.commentRepost && attachedVideoRepost == other.attachedVideoRepost && detailMobParam == other.detailMobParam
    override fun toString() = "CommentRepostPanelItem(commentRepost=$commentRepost, attachedVideoRepost=$attachedVideoRepost, detailMobParam=$detailMobParam)"
}
