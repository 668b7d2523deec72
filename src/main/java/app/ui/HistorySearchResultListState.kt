package app.ui

/**
 * 会话相关搜索结果列表状态
 */
data class HistorySearchResultListState(
    val pageLoadState: HistorySearchState,
    val keyword: String,
    val dataCount: Int,
    val resultKeyword: String?,      // 搜索结果对应的关键词
    val resultSearchId: String?,     // 搜索结果对应的 searchId
    override val listState: ExtendedListState<IMNewSearchCommonItem>
) : ExtendedListFacade<HistorySearchResultListState, IMNewSearchCommonItem>
