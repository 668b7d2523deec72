/*
 * Immutable state for a POI search screen: the query, a loading flag, list state, the latest
 * result with its timing and source, and filter options and selections.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.api.PoiSearchApi
import com.ss.android.ugc.aweme.poi.search.data.PoiSearchFilterDataItem

data class PoiSearchVMState(
        val keyWord: String? = null,
        val isShowLoadingHUD: Boolean? = null,
        override val listState: AssemListState<PoiSearchItem> = AssemListState(),
        val poiSearchResult: PoiSearchApi.PoiSearchResultWrapper? = null,
        val requestEndTs: Long? = null,
        val poiSearchResponseSourceType: Int? = null,
        val prfNetworkData: CacheStamp? = null,
        val filterDataList: List<PoiSearchFilterDataItem>? = null,
        val selectedFilterList: List<String>? = null
) : ExtendedListContract<PoiSearchVMState, PoiSearchItem> {
    /**
     * The item list and the three load states are computed from listState through
     * ListStateExtensions on each read rather than stored, so a copy only has to change listState.
     */
    override val listItemState: List<PoiSearchItem>
        get() = ListStateExtensions.getListItems(this)

    override val loadLatestState: LoadState3<LoadingState7>
        get() = ListStateExtensions.getLoadLatestState(this)

    override val loadMoreState: LoadState3<LoadingState7>
        get() = ListStateExtensions.getLoadMoreState(this)

    override val refreshState: LoadState3<LoadingState7>
        get() = ListStateExtensions.getRefreshState(this)
}
