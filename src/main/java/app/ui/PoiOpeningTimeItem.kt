/*
 * List item for one opening time, diffed by id for identity and by opening time for content.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.model.OpeningTime

data class PoiOpeningTimeItem(
    val id: Int, val openingTime: OpeningTime, val needHighLight: Boolean
) : DiffItem2 {
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return if (other is PoiOpeningTimeItem) {
            other.id == id
        } else false
    }

    /**
     * needHighLight is not compared, so a change to the highlight alone counts as unchanged
     * content.
     */
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return if (other is PoiOpeningTimeItem) {
            other.openingTime == openingTime
        } else false
    }

    override fun getChangePayload(other: DiffItem2): Any? = null
}
