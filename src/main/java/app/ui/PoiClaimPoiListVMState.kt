package app.ui

import com.ss.android.ugc.aweme.poi.PoiData
import com.ss.android.ugc.aweme.poi.api.PoiSearchApi

/**
 * POI Claim搜索POI的状态
 * @property keyword 搜索关键词
 * @property selectedPoi 选择的POI
 * @property mapPositionPoi 地图定位
 * @property poiSearchResult 搜索POI结果
 */
data class PoiClaimPoiListVMState(
    val keyword: String? = null,
    val selectedPoi: PoiData? = null,
    val mapPositionPoi: PoiData? = null,
    val poiSearchResult: PoiSearchApi.PoiSearchResultWrapper? = null,
    override val listState: AssemListState<ClaimItem> = AssemListState(),
) : ExtendedListContract<PoiClaimPoiListVMState, ClaimItem>
