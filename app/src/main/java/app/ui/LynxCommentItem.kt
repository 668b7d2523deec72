/*
 * Wraps a comment, its list position and an optional aweme as a diff list item whose identity and
 * content checks both use full value equality.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.feed.model.Aweme

class LynxCommentItem(
    val comment: Comment,
    val position: Int,
    val aweme: Aweme?,
) : DiffItem {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LynxCommentItem) return false

        if (aweme != other.aweme) return false
        if (comment != other.comment) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        var result = aweme?.hashCode() ?: 0
        result = 31 * result + comment.hashCode()
        result = 31 * result + position
        return result
    }

    /**
     * No partial update payload is produced for a changed item.
     */
    override fun getChangePayload(oldItem: DiffItem): Any? {
        return null
    }

    override fun areContentsTheSame(oldItem: DiffItem): Boolean {
        return oldItem == this
    }

    /**
     * Identity uses the same full equality as content, so a row whose position or comment changes
     * is treated as a different item, not an updated one.
     */
    override fun areItemTheSame(oldItem: DiffItem): Boolean {
        return oldItem == this
    }

    override fun toString(): String {
        return "LynxCommentItem(aweme=$aweme, comment=$comment, position=$position)"
    }
}
