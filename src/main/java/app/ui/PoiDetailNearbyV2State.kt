/*
 * View state for nearby places: the selected tab, filtered cards keyed by Int, and the center POI
 * data, all defaulting to null.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.nearbyv2.model.PoiNearbyV2Tab
import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiGeneralCard

data class PoiDetailNearbyV2State(
    val currentTab: PoiNearbyV2Tab? = null,
    val filterPoiList: Map<Int, PoiGeneralCard>? = null,
    val centerPoiData: PoiDetailNearbyV2OriginPoiData? = null
) : ViewState
