/*
 * Adapts a PoiSearchCellRight to TrackedCellWrapper with a fixed 100-line limit, a replaceable
 * title provider and a show tracker built around the same cell.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.search.item.PoiSearchCellRight

class PoiSearchCellRightWrapper(showTracker: PoiSearchCellRight) : TrackedCellWrapper() {
    private val maxLines = 100
    /**
     * Re-reads the cell title on every call until setTitleProvider replaces it or sets it to null.
     */
    private var titleProvider: (() -> String)? = { showTracker.poiSearchCellTitleStr() }
    private val cellHelper = PoiSearchCellRightShowTracker(showTracker)
    override fun getMaxLines(): Int = maxLines
    override fun getTitleProvider(): (() -> String)? = titleProvider
    override fun setTitleProvider(provider: (() -> String)?) {
        this.titleProvider = provider
    }
    override fun getCellHelper(): CellShowTracker = cellHelper
}
