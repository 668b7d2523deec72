/*
 * Immutable holder for the ad gap values and ads list that the inner-flow search request sends,
 * with a hand-written readable toString.
 */
package app.ui

data class SearchAdGapData(
    val adsList: String,
    val mixAdGap: Int,
    val flowAdGap: Int
) {
    override fun toString(): String = buildString {
        append("SearchAdGapData(")
        append("adsList=").append(adsList).append(", ")
        append("mixAdGap=").append(mixAdGap).append(", ")
        append("flowAdGap=").append(flowAdGap)
        append(')')
    }
}
