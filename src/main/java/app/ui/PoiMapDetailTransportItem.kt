/*
 * Wraps an optional PoiGeneralCard as a diffable list item, compared by data-class equality on its
 * card.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiGeneralCard

data class PoiMapDetailTransportItem(
    val card: PoiGeneralCard? = null
) : DiffItem2 {
    /**
     * Identity and content are the same test, so a changed card counts as a new item.
     */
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
