/*
 * Wraps an optional item id and display year as a diffable list item. Both the same-item and
 * same-contents checks use full value equality over these two fields, so any field change counts
 * as a different item and no change payload is ever produced.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi

class PoiHotelOpeningItem(val itemId: Int?, val yearForDisplay: PoiListApi.PoiYearForDisplay?) : DiffItem {

    override fun areContentsTheSame(otherData: DiffItem) = otherData == this

    override fun areItemTheSame(otherData: DiffItem) = otherData == this

    override fun getChangePayload(otherData: DiffItem) = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PoiHotelOpeningItem) return false

        if (itemId != other.itemId) return false
        if (yearForDisplay != other.yearForDisplay) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes to 0 through Kotlin's nullable hashCode, which keeps hashing
        // consistent with equals, where two nulls match.
        var result = itemId.hashCode()
        result = 31 * result + yearForDisplay.hashCode()
        return result
    }

    override fun toString(): String {
        return "PoiHotelOpeningItem(id=$itemId, yearForDisplay=$yearForDisplay)"
    }
}
