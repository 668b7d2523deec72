/*
 * Holds a comment shown as a reaction bubble, passing type 1 to ReactionBubbleItem. Its diff
 * identity and equality both rest on comment, forceInsert and mobEventParams together.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.Comment

class ReactionBubbleCommentItem(
    val comment: Comment,
    val forceInsert: Boolean,
    val mobEventParams: AnchorBindInfo?
) : ReactionBubbleItem(1) {
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        // For another comment item, both text equality and full equality must hold; for any other
        // type, the other item's own equals decides.
        return if (other !is ReactionBubbleCommentItem) other == this else {
            other.comment.text == comment.text && other == this
        }
    }

    override fun areItemTheSame(
        other: DiffItem2
    ): Boolean {
        // Identity uses full equality, so a change to forceInsert or mobEventParams makes the diff
        // see a different item rather than a changed one.
        return other == this
    }

    override fun equals(
        other: Any?
    ): Boolean {
        if (this === other) return true
        if (other !is ReactionBubbleCommentItem) return false

        if (comment != other.comment) return false
        if (forceInsert != other.forceInsert) return false
        if (mobEventParams != other.mobEventParams) return false

        return true
    }

    override fun hashCode(): Int {
        var result = comment.hashCode()
        // A 31-multiplier fold over the same three fields equals compares; a null mobEventParams
        // adds 0.
        result = 31 * result + forceInsert.hashCode()
        result = 31 * result + (mobEventParams?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReactionBubbleCommentItem(comment=${comment.toString()}, forceInsert=${forceInsert}, mobEventParam=${mobEventParams})"
    }
}
