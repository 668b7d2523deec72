/*
 * Searches the current selector page's first member list with a trimmed key. It runs on the IO
 * dispatcher and returns any exception as SearchErrorResult. Rows are indexed by their IMContact,
 * matches come back from ContactSelectionHelper.searchContacts through a suspended continuation,
 * and each match is mapped back to its row. Unlike the other search paths here, the copies keep
 * their own extras and get no is_search flag.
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
class LocalConvSearchDataSourceProtocol(
    chatContext: ChatContext,
    listState: LocalFilterState
): NoOpDataSource(chatContext, listState) {
    val searchLazy = lazy { disposableBag() }

    override suspend fun onSearch(searchKey: String): SearchResult {
        // Trimming comes first, so a key of only spaces returns an empty result: "  " becomes ""
        // and the search stops here.
        val trim = searchKey.trim()
        if (trim.isEmpty()) {
            return SearchSuccessResult(emptyList())
        }
        return try {
            withContext(Dispatchers.IO) {
                TraceHelper.beginSection("LocalConvSearchDataSourceProtocol@9a34.onSearch\$2")

                // 获取当前页面成员列表
                val list = listState
                    .selectorContract
                    ?.getCurrentPage()
                    ?.members
                    ?.entries
                    ?.firstOrNull()
                    ?.value ?: emptyList()

                // 联系人 -> 列表项
                val map = list.mapNotNull {
                    // If the page or its members are missing, the list is empty and the search
                    // finds nothing. Rows without an IMContact under contact are left out, and
                    // duplicate contacts keep the later row.
                    val item = it.extras["contact"]
                    if (item is IMContact) item to it else null
                }.toMap()

                // 搜索联系人
                val mRemoteResult = suspendCoroutine<List<Any>> {
                    // The trimmed key is searched, while updateReason below gets the untrimmed
                    // key.
                    ContactSelectionHelper.searchContacts(trim,
                        it,
                        list,
                        searchLazy.value,
                        { item: SelectorContactItem -> item.extras["contact"] as? IMContact })
                }

                val resultList = mutableListOf<SelectorContactItem>()
                mRemoteResult.forEach {
                    // A null from the map lookup skips that result, so only rows from this page
                    // appear.
                    map[it]?.copyWith(
                        contentPageType = PageInfo(PageType.TYPE_SEARCH_PAGE, ""),
                        updateReason = searchKey
                    )?.let { resultList.add(it) }
                }

                val searchList = if (resultList.isEmpty()) {
                    listOf(
                        SelectorHeaderItem(
                            AppContextHolder.appContext.getString(R.string.jww)
                        )
                    )
                } else {
                    resultList
                }

                val result = SearchSuccessResult(searchList) as SearchResult
                TraceHelper.endSection("LocalConvSearchDataSourceProtocol@9a34.onSearch\$2")
                result
            }
        } catch (e: Exception) {
            SearchErrorResult(e)
        }

    }
}
