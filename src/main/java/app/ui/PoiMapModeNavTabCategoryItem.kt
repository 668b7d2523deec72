/*
 * Represents one map-mode category tab and whether it is selected, as a diffable list item.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.mapmode.model.PoiMapModeCategory

data class PoiMapModeNavTabCategoryItem(
    val selected: Boolean,
    val categoryData: PoiMapModeCategory
) : PoiRevisitListener {
    /**
     * Items match on tabCode; any other item type compares against null. Toggling selected keeps
     * identity but fails areContentsTheSame.
     */
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return categoryData.tabCode == (other as? PoiMapModeNavTabCategoryItem)?.categoryData?.tabCode
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
