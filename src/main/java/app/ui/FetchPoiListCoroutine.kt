/*
 * Loads POIs inside the current map bounds and writes them into PoiCampaignMapState. The bounds
 * corners go into a PoiListRequest, with 0.0 for any missing coordinate. The operator's response
 * passes through toMarkerPair: its first part becomes poiSet and its second part becomes the
 * marker list. The markers replace the state only when poiSet is empty or a marker carries an id
 * not yet in poiSet; otherwise makerList is emptied, and any exception sets makerList to null.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.content.poicampaign.PoiListRequest
import com.ss.android.ugc.aweme.poi.content.poicampaign.mainpage.map.PoiCampaignMapVM

/**
 * 执行 POI 列表查询并处理状态更新的挂起协程
 * 
 * @param vm ViewModel 实例，用于状态更新和操作器访问
 * @param bounds 地图边界信息，用于确定搜索范围
 */
suspend fun fetchPoiList(vm: PoiCampaignMapVM, bounds: PoiMapBounds?) {
    TraceLogger.begin("PoiCampaignMapVM@2f90.fetchPoiList\$1")
    try {
        val operator = vm.operatorHolder.value.operator as PoiCampaignRepository
        
        val req = PoiListRequest(
            10000,
            bounds?.southwest?.lat ?: 0.0,
            bounds?.southwest?.lon ?: 0.0,
            bounds?.northeast?.lat ?: 0.0,
            bounds?.northeast?.lon ?: 0.0
        )
        
        val resp = operator.queryPoiList(req)
        val markers = vm.toMarkerPair(resp?.poiListSummary)
        val state = vm.getState()
        
        // 检查是否有实际的新POI数据
        val poiSet = (state as PoiCampaignMapState).poiSet
        // Example: with poiSet {a, b}, markers with ids a and c give true because c is absent,
        // while markers a and b give false.
        val hasNewData = if (poiSet.isNullOrEmpty()) true else {
            markers.second?.firstOrNull { 
                (vm.getState() as PoiCampaignMapState).poiSet?.contains(it.poiId) == false
            } != null
        }
        
        if (hasNewData) {
            // 有新数据时更新状态
            vm.setState { copy(poiSet = markers.first, makerList = markers.second) }
        } else {
            // 无新数据时清空标记列表
            vm.setState { copy(makerList = emptyList()) }
        }
        
    } catch (e: Exception) {
        vm.setState { copy(makerList = null) }
    }
    TraceLogger.end("PoiCampaignMapVM@2f90.fetchPoiList\$1")
}
