/*
 * Diff item of an optional resource int and an optional max-line count; item sameness and content
 * sameness both use whole-value equality, and the change payload is always null.
 */
package app.ui

data class PoiIpRecommendTips(
    val tipsResInt: Int?,
    val maxLines: Int?,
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
}
