/*
 * Describes a "more replies" row for the comment identified by commentId, carrying the expanding
 * reply count, reply-button data and a mutable buttonStatus. The diff keys identity on commentId
 * alone, and content equality adds only expandingCommentCount.
 */
package app.ui

class CommentMoreItem(
    val expandingCommentCount: Int,
    val commentId: String,
    val extraData: CommentReplyButtonData
) : DiffItem2 {
    override fun areItemTheSame(item: DiffItem2) = (item is CommentMoreItem && commentId == item.commentId)

    override fun areContentsTheSame(item: DiffItem2): Boolean {
        return item is CommentMoreItem && commentId == item.commentId && expandingCommentCount == item.expandingCommentCount
    }

    /**
     * Starts at 0 and is set after construction; equals and hashCode read it, but
     * areContentsTheSame does not, so a status-only change is not a content change.
     */
    var buttonStatus = 0

    override fun getChangePayload(item: DiffItem2): Any? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentMoreItem) return false
        if (expandingCommentCount != other.expandingCommentCount) return false
        if (commentId != other.commentId) return false
        if (buttonStatus != other.buttonStatus) return false
        if (extraData != other.extraData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = expandingCommentCount
        result = 31 * result + commentId.hashCode()
        result = 31 * result + buttonStatus
        result = 31 * result + extraData.hashCode()
        return result
    }

    override fun toString(): String {
        return "CommentMoreItem(expandingCommentCount=$expandingCommentCount,commentId='$commentId', buttonStatus=$buttonStatus, extraData=$extraData, "
    }
}
