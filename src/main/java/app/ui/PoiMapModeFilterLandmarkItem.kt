/*
 * Models one landmark filter option with applied and pending selection, comparing entries for a
 * diffing list by landmark id.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.mapmode.model.PoiLandmark

data class PoiMapModeFilterLandmarkItem(
        val data: PoiLandmark,
        // 已经应用的选中状态
        val appliedSelectedState: Boolean,
        // 当前选中状态
        val currentSelectedState: Boolean) : DiffItem2 {

    override fun areItemTheSame(other: DiffItem2): Boolean {
        // A null or empty id on this item makes it match nothing; otherId holds this item's own
        // id.
        val otherId = if (data.poiId?.let { isNotEmpty(it) } == true) {
            data.poiId
        } else {
            return false
        }

        val thisId = if (other is PoiMapModeFilterLandmarkItem) {
            other.data.poiId
        } else {
            return false
        }

        return thisId == otherId
    }

    override fun areContentsTheSame(other: DiffItem2) = other == this

    override fun getChangePayload(other: DiffItem2): Any? = null
}
