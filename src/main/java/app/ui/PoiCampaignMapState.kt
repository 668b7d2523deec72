package app.ui

/**
 * POI Campaign 地图页面状态
 *
 * @param makerList 地图上的 POI 标记列表
 * @param poiSet 已加载的 POI ID 集合，用于检测新数据
 * @param clickPoiId 当前点击的 POI ID
 * @param refreshLoadingCount 刷新加载计数器
 */
data class PoiCampaignMapState(
    val makerList: List<PoiCampaignMarkerModel>? = null,
    val poiSet: Set<String>? = null,
    val clickPoiId: String? = null,
    val refreshLoadingCount: Int = 0,
) : ViewState
