/*
 * Wraps a LocalSearchItem for list diffing. Sameness and content both use data-class equality on
 * user, and no change payload is offered.
 */
package app.ui

data class MentionRecommendItem(
    val user: LocalSearchItem
) : DiffItem2 {

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }

    override fun toString(): String {
        return "VideoCaptionMentionRecommendItem(user=$user)"
    }

}
