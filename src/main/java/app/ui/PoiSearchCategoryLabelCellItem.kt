/*
 * Binds a creator category label cell at full width ratio with priority 100, label text, and an
 * exposure handler built from the cell.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.search.creator.tag.PoiSearchCreatorCategoryLabelCell

class PoiSearchCategoryLabelCellItem(cell: PoiSearchCreatorCategoryLabelCell) : CellBinderConfig() {

    override var textProvider: () -> String = cell::labelText
    override val priority: Int = 100
    override val widthRatio = 1.0f
    override val viewModel = ExposureHandler(cell, 2)
}
