/*
 * Runs one contact search over a given row list and key for the source it is given. It does not
 * switch dispatcher or catch exceptions. Rows are indexed by their IMContact, the coroutine
 * suspends until ContactSelectionHelper.searchContacts resumes it with matches, and each match
 * becomes a search-page copy of its row.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.tiktok.lite.R
import kotlin.coroutines.suspendCoroutine

/**
 * 输入框搜索 协程
 */
class LiveInviteGuestOnSearchCoroutine(
    private val list: List<SelectorContactItem>,
    private val searchKey: String,
    private val liveInviteGuestSource: LiveInviteGuestConvSearchDataSourceProtocol
) {
    /**
     * The search runs for any key, including an empty one.
     */
    suspend fun search(): SearchSuccessResult {
        TraceHelper.beginSection("LiveInviteGuestConvSearchDataSourceProtocol@e633.onSearch\$4")

        // 联系人 -> 列表项
        val map = list.mapNotNull {
            val item = it.extras["contact"]
            if (item is IMContact) item to it else null
        }.toMap()

        // 搜索联系人
        val mRemoteResult = suspendCoroutine<List<Any>> {
            // The source's searchCache value is passed as the fourth argument, the slot where the
            // data sources pass their disposable bag.
            ContactSelectionHelper.searchContacts(searchKey,
                it,
                list,
                liveInviteGuestSource.searchCache.value,
                { item: SelectorContactItem -> item.extras["contact"] as? IMContact })
        }

        val resultList = mutableListOf<SelectorContactItem>()
        mRemoteResult.forEach {
            val selectorContactItem = map[it]
            if (selectorContactItem != null) {
                // The copy gets the row's extras plus is_search set to true, and the search key as
                // its update reason.
                val searchItem = selectorContactItem.copyWith(
                    contentPageType = PageInfo(PageType.TYPE_SEARCH_PAGE, ""),
                    extraMap = mutableMapOf<String, Any>().also { extras ->
                        extras.putAll(map[it]?.extras ?: emptyMap())
                        extras["is_search"] = true
                    },
                    updateReason = searchKey
                )

                resultList.add(searchItem)
            }
        }

        // If nothing matched, a single header row from a string resource is returned instead.
        val list = if (resultList.isEmpty()) {
            listOf(
                SelectorHeaderItem(
                    AppContextHolder.appContext.getString(R.string.jww)
                )
            )
        } else {
            resultList
        }

        val result = SearchSuccessResult(list)
        TraceHelper.endSection("LiveInviteGuestConvSearchDataSourceProtocol@e633.onSearch\$4")
        return result
    }
}
