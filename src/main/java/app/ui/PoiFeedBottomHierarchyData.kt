/*
 * Immutable bundle of identifiers, commerce lists, bottom bar style and routing and tracking maps,
 * passed on as HierarchyData; every field except bottomBarStyle may be null.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.model.PoiGeneralCommonParams

data class PoiFeedBottomHierarchyData(
    val poiId: String?,
    val poiSessionId: String?,
    val poiEnterFrom: String?,
    val adClickId: String?,
    val privacyAuthStatusQueryRequired: Boolean?,

    // commerce
    val sourceMerchantIds: List<String>?,
    val sourceProductIds: List<String>?,
    val bottomBarStyle: Int,

    val poiGeneralCommonParams: PoiGeneralCommonParams?,
    // RouterParams
    val poiRouterParams: Map<String, String>?,
    val poiSessionGeneralTrackParams: Map<String, String>?,
) : HierarchyData
