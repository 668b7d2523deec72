/*
 * Searches the rows of the current selector page's first member list and returns the matches as
 * search-page items. Rows are indexed by the IMContact in their "contact" extra. The key and rows
 * go to ContactSelectionHelper.searchContacts through a suspended continuation, and each returned
 * contact is mapped back to its row. The work runs on the IO dispatcher, and exceptions are
 * returned as SearchErrorResult.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine

/**
 * IM 私信搜索数据源
 */
class IMSelectConvSearchDataSourceProtocol(
    chatContext: ChatContext,
    listState: SimpleFilterState
): NoOpDataSource(chatContext, listState) {
    /**
     * Built on first access and then shared by every later search on this instance.
     */
    val searchLazy = lazy { disposableBag() }

    override suspend fun onSearch(searchKey: String): SearchResult {
        // If the contract, page, members, first entry or its list is missing, the search ends with
        // an empty success result.
        val selectorContract = listState.selectorContract ?: return SearchSuccessResult(emptyList())
        val selectorPage = selectorContract.getCurrentPage() ?: return SearchSuccessResult(emptyList())
        val members = selectorPage.members ?: return SearchSuccessResult(emptyList())
        val member = members.entries.firstOrNull() ?: return SearchSuccessResult(emptyList())
        val list = member.value ?: return SearchSuccessResult(emptyList())
        // The key is checked after the list lookups and is not trimmed, so a key of only spaces
        // still runs a search.
        if (searchKey.isEmpty()) {
            return SearchSuccessResult(emptyList())
        }
        return try {
            withContext(Dispatchers.IO) {
                TraceHelper.beginSection("IMSelectConvSearchDataSourceProtocol@7fe3.onSearch\$4")

                // 联系人 -> 列表项
                val map = list.mapNotNull {
                    // Rows whose contact extra is not an IMContact are skipped; if two rows hold
                    // equal contacts, toMap keeps the later row.
                    val item = it.extras["contact"]
                    if (item is IMContact) item to it else null
                }.toMap()

                // 搜索联系人
                val mRemoteResult = suspendCoroutine<List<Any>> {
                    ContactSelectionHelper.searchContacts(searchKey,
                        it,
                        list,
                        searchLazy.value,
                        { item: SelectorContactItem -> item.extras["contact"] as? IMContact })
                }

                val resultList = mutableListOf<SelectorContactItem>()
                mRemoteResult.forEach {
                    // Results with no row in the map are dropped, so the output follows the
                    // returned order but holds only rows from the current list.
                    val selectorContactItem = map[it]
                    if (selectorContactItem != null) {
                        val searchItem = selectorContactItem.copyWith(
                            contentPageType = PageInfo(PageType.TYPE_SEARCH_PAGE, ""),
                            extraMap = mutableMapOf<String, Any>().also { extras ->
                                extras.putAll(map[it]?.extras ?: emptyMap())
                                // This is set after the row's extras are copied, so it overrides
                                // any earlier is_search value.
                                extras["is_search"] = true
                            },
                            updateReason = searchKey
                        )

                        resultList.add(searchItem)
                    }
                }

                // When nothing matches, the result is a single header row built from a string
                // resource rather than an empty list.
                val list = if (resultList.isEmpty()) {
                    listOf(
                        SelectorHeaderItem(
                            AppContextHolder.appContext.getString(R.string.jww)
                        )
                    )
                } else {
                    resultList
                }

                val result = SearchSuccessResult(list) as SearchResult
                TraceHelper.endSection("IMSelectConvSearchDataSourceProtocol@7fe3.onSearch\$4")
                result
            }
        } catch (e: Exception) {
            SearchErrorResult(e)
        }
    }
}
