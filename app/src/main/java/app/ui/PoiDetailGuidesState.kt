/*
 * View state with an optional guide title and guide list, both null by default.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi

data class PoiDetailGuidesState(
    val guideTitle: String? = null,
    val poiGuides: List<PoiDetailApi.PoiGuide>? = null
) : ViewState
