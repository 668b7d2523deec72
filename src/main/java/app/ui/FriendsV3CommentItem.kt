/*
 * Wraps a comment for list diffing. Two items are the same item by fake id when both have one, and
 * by server cid otherwise. Their contents match when the comment type, text and author uid agree.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.Comment

class FriendsV3CommentItem(override val comment: Comment) : CommentItem3(comment) {

    override fun areContentsTheSame(other: DiffItem): Boolean {
        if (other !is FriendsV3CommentItem) {
            return false
        }
        // Null text compares equal to empty text, so a change from null to "" does not count as a
        // content change.
        if (other.comment.commentType != comment.commentType
            || other.comment.text.orEmpty() != comment.text.orEmpty()
            || other.comment.user?.uid != comment.user?.uid
        ) {
            return false
        }
        return true
    }

    override fun areItemTheSame(other: DiffItem): Boolean {
        if (other !is FriendsV3CommentItem) {
            return false
        }
        // If either side lacks a fake id, fall back to cid; two items match by fake id only when
        // both carry one.
        return if (!StringChecks.isNotEmpty(comment.fakeId) ||
            !StringChecks.isNotEmpty(other.comment.fakeId)
        ) {
            other.comment.cid == comment.cid
        } else {
            other.comment.fakeId == comment.fakeId
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FriendsV3CommentItem) return false
        if (comment != other.comment) return false
        return true
    }

    override fun hashCode(): Int {
        return comment.hashCode()
    }

    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("FriendsV3CommentItem(comment=")
                .append(comment)
                .append(')')
        )
    }
}
