/*
 * Describes one comment-entry row for a diffing list: itemId is its identity, while the comment
 * count, whether a comment exists and whether commenting is enabled are its content. The diff
 * first matches rows by itemId, then compares content, then builds a payload of per-field change
 * flags so the view updates only what changed.
 */
package app.ui

internal class BulletinCommentEntryItem(
    val itemId: String,
    val commentCount: Int,
    val hasComment: Boolean,
    val enableComment: Boolean
) : DiffItem {
    /**
     * Left out of equality, hashing and content checks, so a change to this text alone is never
     * seen as a change by the diff.
     */
    @Transient
    var commentText: String = ""

    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        if (newItem is BulletinCommentEntryItem) {
            return newItem.commentCount == commentCount && newItem.hasComment == hasComment && newItem.enableComment == enableComment
        }
        return false
    }

    override fun areItemTheSame(newItem: DiffItem): Boolean {
        return newItem is BulletinCommentEntryItem && newItem.itemId == itemId
    }

    /**
     * Example: a count going from 3 to 5 with the other fields equal gives a payload where only
     * commentCountChanged is true; any other item type gives null.
     */
    override fun getChangePayload(newItem: DiffItem): Any? {
        if (newItem is BulletinCommentEntryItem) {
            return BulletinCommentPayload(
                commentCountChanged = newItem.commentCount != commentCount,
                hasCommentChanged = newItem.hasComment != hasComment,
                enableCommentChanged = newItem.enableComment != enableComment
            )
        }
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BulletinCommentEntryItem) return false

        if (itemId != other.itemId) return false
        if (commentCount != other.commentCount) return false
        if (hasComment != other.hasComment) return false
        if (enableComment != other.enableComment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + commentCount
        result = 31 * result + hasComment.hashCode()
        result = 31 * result + enableComment.hashCode()
        return result
    }

    override fun toString(): String {
        return "BulletinCommentEntryItem(itemId=$itemId, commentCount=$commentCount, hasComment=$hasComment, enableComment=$enableComment)"
    }
}
