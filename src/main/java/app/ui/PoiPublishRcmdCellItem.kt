/*
 * Binds a publish recommendation cell as a full-span item with priority 100, text taken from the
 * cell, and a show tracker.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.videopublish.rcmdcell.PoiPublishRcmdListCell

class PoiPublishRcmdCellItem(cell: PoiPublishRcmdListCell) : CellBinderConfig() {
    override var textProvider: () -> String = cell::poiAllianceText
    override val priority: Int = 100
    override val viewModel = PoiRecommendShowTracker(cell)
    override val fullSpan: Boolean = true

}
