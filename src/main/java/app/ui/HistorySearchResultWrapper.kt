/*
 * Bundles one page of history search results with its keyword, more-flag, status, paging cursor,
 * group filter and search id.
 */
package app.ui

data class HistorySearchResultWrapper constructor(
    val keyWord: String,
    val hasMore: Boolean,
    val resultFlag: InboxSearchPageStatus,
    val cursor: String?,
    val searchResultItemList: List<IMNewSearchCommonItem?>,
    val groupIdFilter: String?,
    val searchId: String
)
