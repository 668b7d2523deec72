/*
 * A "show more" row in a comment list, identified by comment id. It carries the reply counts, the
 * button status and the paging cursor used to expand replies.
 */
package app.ui

data class BulletinCommentMoreItem(
    val commentId: String,
    val expandingCommentCount: Int,
    val alwaysShowCommentCount: Int,
    val totalCommentCount: Int,
    val buttonStatus: ExpandStatus,
    val cursor: Int,
    val hasMore: Boolean
) : DiffItem2 {
    override fun areItemTheSame(other: DiffItem2): Boolean {
        if (other is BulletinCommentMoreItem) {
            // Two more-rows count as the same row only if the id, all three counts and the button
            // status match. The status is compared by reference. cursor and hasMore are left out
            // of this check.
            return commentId == other.commentId &&
                expandingCommentCount == other.expandingCommentCount &&
                alwaysShowCommentCount == other.alwaysShowCommentCount &&
                totalCommentCount == other.totalCommentCount &&
                buttonStatus === other.buttonStatus
        }
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        // Content sameness relies on full equals. For this data class that also compares cursor
        // and hasMore.
        return other == this
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
