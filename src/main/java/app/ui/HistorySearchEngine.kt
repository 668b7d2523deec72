/*
 * Searches message history: it keeps the base sorting and query, builds result items from the
 * first result's messages, then passes them through the supplied transform.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi

class HistorySearchEngine(
    private val resultTransform: (List<IMNewSearchCommonItem>) -> List<IMNewSearchCommonItem>
) : BaseSearchEngine(
    ConversationStore.getInstance(ImBizType.TIKTOK_SOCIAL_IM),
    IMContactApi.instance().getBizInfoService(),
    BatchedListDispatcher("message_engine", "search"),
    { SearchRecord.onStartLocalSearch() }
) {
    override suspend fun mergeResults(
        results: List<IMSearchResult>,
        params: SearchParams,
        paging: SearchPaging
    ): List<IMNewSearchCommonItem> {
        if (results.isEmpty()) {
            return listOf()
        }
        // Only the first result's message list is used; any further results are ignored.
        val messageList = results.first().searchContentResultList
        // Items are tagged with the history source and get no user object.
        return resultTransform(
            SearchItemBuilder.buildItems(
                messageList,
                null,
                params.keyword,
                perfTracer,
                ItemSource.HISTORY,
                bizInfo,
                true
            )
        )
    }
}
