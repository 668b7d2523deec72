/*
 * Wraps a recommended POI and its extra info as a diffable list item. Both sameness checks use
 * data-class equality, so any field change counts as a new item, and no change payload is offered.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.PoiData

data class PoiPublishRcmdListCellData(
    val item: PoiData? = null,
    val extensionMiscData: PoiExtraInfo? = null,
    val hasHeader: Boolean = false,
) : DiffableItem {
    override fun areContentsTheSame(other: DiffableItem): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: DiffableItem): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffableItem): Any? {
        return null
    }
}
