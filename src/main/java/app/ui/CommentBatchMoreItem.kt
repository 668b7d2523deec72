/*
 * Describes a "more replies" row in batch-manage mode. Being a data class, it takes equals,
 * hashCode and copy from all five constructor properties. The diff keys identity on commentId, and
 * content equality adds expandingCommentCount. computeButtonStatus derives a status from the
 * counts in extraData.
 */
package app.ui

/**
 * Data mode for batch manage more item.
 */
data class CommentBatchMoreItem(
    val expandingCommentCount: Int,
    val commentId: String,
    var buttonStatus: Int,
    val extraData: CommentReplyExpandData,
    val batchManageMode: Boolean
) : DiffItem2 {
    override fun areItemTheSame(item: DiffItem2) = (item is CommentBatchMoreItem && commentId == item.commentId)

    override fun areContentsTheSame(item: DiffItem2): Boolean {
        return item is CommentBatchMoreItem && commentId == item.commentId && expandingCommentCount == item.expandingCommentCount
    }

    override fun getChangePayload(item: DiffItem2): Any? {
        return null
    }

    fun computeButtonStatus(): Int {
        // A status already at 3 or 4 is returned unchanged.
        if (buttonStatus != 3 && buttonStatus != 4) {
            // Default 3, total 3, expanding 3 gives 4.
            if (expandingCommentCount == extraData.defaultExpandCount && extraData.totalCount.toInt() == extraData.defaultExpandCount) {
                return 4
            }
            // Example: default 3, expanding 10, loaded 5 (3+5 < 10). With hasMore and total 20 the
            // result is 1. Without hasMore and with total 10 it is 2.
            if (expandingCommentCount != extraData.defaultExpandCount && (extraData.loadedComments.size + extraData.defaultExpandCount < expandingCommentCount)) {
                if (extraData.hasMore) {
                    if (expandingCommentCount < extraData.totalCount) {
                        return 1
                    }
                    // More remains but the count already reaches the total: not allExpanded gives
                    // 4, otherwise the checks below decide.
                    if (!extraData.allExpanded) {
                        return 4
                    }
                }
                if (expandingCommentCount >= extraData.totalCount) {
                    if (!extraData.hasMore && expandingCommentCount.toLong() == extraData.totalCount) {
                        return 2
                    }
                    return 4
                }
                return 1
            }
            // Reached when expanding equals the default but the total differs, or when loaded plus
            // default already covers the expanding count.
            return 0
        }
        return buttonStatus
    }

    override fun toString(): String {
        return "CommentMoreItem(expandingCommentCount=$expandingCommentCount,commentId='$commentId', buttonStatus=$buttonStatus, extraData=$extraData, batchManageMode=$batchManageMode)"
    }
}
