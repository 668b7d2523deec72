/*
 * Selectable album category tab row for a diffing list.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.album.PoiAlbumPageApi

data class PoiAlbumTabPowerItem(
    val categoryTabInfo: PoiAlbumPageApi.CategoryTabInfo?,
    val isSelect: Boolean
) : DiffItem2 {
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    /**
     * Tabs are the same item when their category info matches, so a change to isSelect alone shows
     * up as changed content, not as a new row.
     */
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return if (other is PoiAlbumTabPowerItem) {
            categoryTabInfo == other.categoryTabInfo
        } else other == this
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
