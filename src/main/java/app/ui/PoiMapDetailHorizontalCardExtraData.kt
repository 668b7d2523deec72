/*
 * Per-card extras for the horizontal list: location, AI summary, and a list-wide AI summary flag
 * that every card from one build shares.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiCardAiSummary
import com.ss.android.ugc.aweme.poi.mapmode.model.Location

data class PoiMapDetailHorizontalCardExtraData(
    val location: Location? = null,
    val aiSummary: PoiCardAiSummary? = null,
    val poiListHasAiSummary: Boolean = false,
)
