/*
 * A banner item for list diffing: two items are the same when their awemeId values match, their
 * contents match when showType is equal, and no change payload is ever given.
 */
package app.ui

data class CommentCareModeBannerItem(
    val awemeId: String,
    val showType: Int
) : DiffItem2 {

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        // If other is not this type, the safe cast gives null, and the result is false.
        return awemeId == (other as? CommentCareModeBannerItem)?.awemeId
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        val old = other as? CommentCareModeBannerItem ?: return false
        return this.showType == old.showType
    }

}
