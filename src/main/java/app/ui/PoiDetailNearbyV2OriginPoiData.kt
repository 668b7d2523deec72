package app.ui

import com.ss.android.ugc.aweme.poi_api.model.PoiLocation
import java.io.Serializable

/**
 * POI 详情页附近 POI V2 功能的原始数据
 * 包含中心 POI 和 POI 名称
 * 
 * @param centerPoi 中心 POI 位置信息
 * @param poiName POI 名称
 */
data class PoiDetailNearbyV2OriginPoiData(
    val centerPoi: PoiLocation? = null,
    val poiName: String? = null,
) : Serializable
