/*
 * Loads further pages of the mixed shop search. createPageFlow wraps a load-more request in a
 * ConversationData, and handleMoreResult processes each parsed result. It records backtrace params
 * and publishes log_pb and the doodle config to both the search view model's live data and the
 * page model. It then launches keyword-scoped reporting tasks, passes the result to onResult,
 * updates the load status and appends the items to the result manager.
 */
package app.ui

import android.content.Context
import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel
import com.ss.android.ugc.aweme.ecommerce.resource.EcomApiLifecycleManager
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopSearchBizVM

class MixSearchLoadMoreLoader(
    val searchVm: MixShopSearchBizVM,
    val defaultStateProvider: () -> SearchTraceStats,
    val onResult: (SearchResultState3, Throwable?) -> Unit,
    val pageCountProvider: () -> Int,
) : PageBuilder() {

    val searchIdCounts = mutableMapOf<String, Long>()

    override fun createDefaultState(): SearchTraceStats = defaultStateProvider()

    override fun createPageFlow(
        context: Context,
        n4d: SearchBffParser,
        model: MixPageViewModel,
        n1: SearchTraceStats?,
    ): ConversationData {
        return ConversationData(EcVSearchLoadMoreRequest(n1, this, context, n4d, model, null))
    }

    fun handleMoreResult(
        map: Map<String, Any?>,
        n1: n,
        n4e: SearchResultState3,
        model: MixPageViewModel,
    ) {
        searchVm.collectBacktraceParams(n1)
        if (n4e.logPb != null) {
            searchVm.logPbLiveData.postValue(n4e.logPb)
            model.putPageData(n().apply {
                LJJ("log_pb", n4e.logPb!!.toJsonObject())
                LJJI(false, "isFirstRequest")
                LJJI(searchVm.isInitial, "isFirstEnterPageSearch")
            }, "page_data")
        }
        val doodle = n4e.resp?.globalDoodleConfig
        if (doodle != null) {
            searchVm.doodleLiveData.postValue(doodle)
            model.putPageData(doodle, "global_doodle_config")
        }
        val keyword = map["keyword"] as? String
        // The keyword task runs only when the result contains a special section, while the BFF
        // task below runs for every result.
        if (containsSpecialSection(n4e)) {
            EcomApiLifecycleManager.runInScope(
                keyword,
                FastMainDispatchers.networkPool,
                SearchKeywordTask(n1, this, keyword, null)
            )
        }
        EcomApiLifecycleManager.runInScope(
            keyword,
            CoroutineDispatchers.ioDispatcher,
            LoadMoreBffTask(n1, "/aweme/v1/search/ecom/stream/load_more/bff/", keyword, null)
        )
        onResult?.invoke(n4e, null)
        // A page count of 0 posts NO_MORE, and a positive count with both sections and items posts
        // LOADING. A result with a count of 0 that still has sections and items therefore posts
        // NO_MORE and also launches the chunk handler.
        if (n4e.pageCount == 0) {
            model.loadStatus.postValue(LoadStatus2.NO_MORE.value)
        }
        if (n4e.sections.isNotEmpty() && n4e.items.isNotEmpty()) {
            if (n4e.pageCount > 0) {
                model.loadStatus.postValue(LoadStatus2.LOADING.value)
            }
            CoroutineLauncher6.launchDetached(SearchChunkResultHandler(model, n4e, null))
        }
        // Items are appended even when the list is empty, and a missing or non-string search_id is
        // passed as null.
        searchVm.resultManager?.appendResults(map["search_id"] as? String, n4e.items)
    }
}
