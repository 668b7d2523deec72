/*
 * Holds entry and anchor context for a place's video detail page as a value object; every property
 * has a default, so it can be built with no arguments.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.anchor.model.PoiAnchorExtra
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi

/**
 * Ten properties override interface members; sourceId defaults to the class name and, like every
 * other field, takes part in generated equality and copy.
 */
@StrategyMarker
data class PoiVideoDetailHierarchyData(
    override val entranceEnterMethod: String? = null,
    override val entranceEnterPage: String? = null,
    override val initialPoiEnterFrom: String? = null,
    override val initialPoiEnterMethod: String? = null,
    override val initialPoiFromGroupId: String? = null,
    override val poiAnchorData: PoiAnchorBasicData? = null,
    override val poiAnchorMobData: PoiAnchorMobData? = null,
    override val groupId: String? = null,
    val authorId: String? = null,
    val logPb: String? = null,
    val previousPage: String? = null,
    override val poiId: String? = null,
    val searchParams: Map<String, String>? = null,
    override val inSheetMode: Boolean? = null,
    val poiDetailDataModel: PoiDetailApi.PoiDetailDataModel? = null,
    val poiAnchorExtra: PoiAnchorExtra? = null,
    val inMapMode: Boolean = false,
    val typeLevel:String? = null,
    val sourceId: String = "PoiVideoDetailHierarchyData"
) : MarkerInterfaceA, ExtraParamMarker,
    PoiDetailInfo {
}
