/*
 * Binds a POI search creator cell with priority 100, alliance text, and a show tracker.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.search.item.PoiSearchCreatorCell

class PoiSearchCreatorCellItem(cell: PoiSearchCreatorCell) : CellBinderConfig() {
    override var textProvider: () -> String = cell::poiAllianceText
    override val priority: Int = 100
    override val viewModel = PoiSearchShowTracker(cell)
}
