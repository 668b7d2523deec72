/*
 * Base loader for mixed search pages. Subclasses supply request creation, query, body and extra
 * parameters, and response handling. loadPage counts requests per search id for the perf monitor,
 * builds and converts the response, launches stats and BFF tasks, and publishes log_pb and the
 * doodle config. It emits Success9 only when items came back and Failure8 otherwise.
 * handleLoadMoreResult is the load-more counterpart, which updates the load status and hands
 * results with sections and items to MixChunkResultHandler. Both paths append items to the view
 * model's result manager.
 */
package app.ui

import android.content.Context
import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopSearchBizVM
import com.ss.android.ugc.aweme.ecommerce.search.result.api.EcSearchMixApi

abstract class MixSearchLoader2(
    val searchVm: MixShopSearchBizVM,
    val defaultStateProvider: (() -> SearchTraceStats?)?,
    val onResult: ((SearchResultState3, Throwable?) -> Unit)?,
    val pageCountProvider: () -> Int,
) : PageBuilder() {

    // Number of requests issued so far for each search id
    val searchIdCounts = mutableMapOf<String, Long>()

    /**
     * With no provider, the default state is null.
     */
    override fun createDefaultState(): SearchTraceStats? = defaultStateProvider?.invoke()

    override fun createPageFlow(
        context: Context,
        n4d: SearchBffParser,
        model: MixPageViewModel,
        n1: SearchTraceStats?,
    ): ConversationData {
        return ConversationData(MixLoadMoreRequestSuspend(context, n4d, model, n1, this, null))
    }

    abstract fun createRequest(
        headers: Map<String, String>,
        params: Map<String, String>,
    ): TaskExecutor9<ObservableRequest<n>>

    abstract fun buildQueryParams(request: SearchRequest2): Map<String, String>
    abstract fun buildBodyParams(request: SearchRequest2): Map<String, Any?>
    open fun buildExtraParams(request: SearchRequest2): Map<String, Any> = LinkedHashMap()

    abstract fun handleResponse(
        n1: n,
        n4e: SearchResultState3,
        request: SearchRequest2,
        isLoadMore: Boolean,
    )

    /**
     * Parameters, counters and the request come from the loader argument. Live data, onResult and
     * the page model come from this instance and the given model.
     */
    suspend fun loadPage(
        loader: MixSearchLoader2,
        params: SearchTraceStats,
        n4d: SearchBffParser,
        model: MixPageViewModel,
        flow: FlowCollector<EcSearchPageFlowState>,
    ) {
        val searchState = if (params is SearchRequest2) {
            val map = loader.buildExtraParams(params)
            val searchId = map["search_id"] as? String
            if (searchId != null) {
                // The count starts at 0 for an unseen id. For example, the second request with the
                // same search id stores 2, and that value becomes the monitor's lastOffset.
                loader.searchIdCounts[searchId] = (loader.searchIdCounts[searchId] ?: 0L) + 1
                val perfMonitor = MixLoadMorePerfMonitor.getMonitor(params.hashCode())
                perfMonitor?.lastOffset = loader.searchIdCounts[searchId] ?: 0
            }
            val n1n = loader.buildRequestParams(map, params)
            // buildRequestParams has already run by this point. A non-empty page index that the
            // model reports as not loadable yields a null state, so the failure branch below is
            // taken.
            if (params.pageIndex.length > 0 && !model.isPageLoadable(params.pageIndex)) null
            else {
                val n4e = n4d.convertResponse(n1n, params)
                loader.searchVm.collectBacktraceParams(n1n)
                if (containsSpecialSection(n4e)) {
                    CoroutineScopeFactory2.create(FastMainDispatchers.networkPool).launch(block = SearchStatsTask(n1n, loader, null))
                }
                CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher)
                    .launch(block = BffRequestTask("/aweme/v1/search/single/bff/ecom/", n1n, null))
                // Items are appended before success is decided, so an empty result is recorded
                // here too.
                loader.searchVm.resultManager?.appendResults(map["search_id"] as? String, n4e.items)
                n4e
            }
        } else null

        if (searchState?.logPb != null) {
            searchVm.logPbLiveData.postValue(searchState.logPb)
            model.putPageData(n().apply {
                LJJ("log_pb", searchState.logPb!!.toJsonObject())
                LJJI(false, "isFirstRequest")
                LJJI(searchVm.isInitial, "isFirstEnterPageSearch")
            }, "page_data")
        }

        val doodle = searchState?.resp?.globalDoodleConfig
        if (doodle != null) {
            searchVm.doodleLiveData.postValue(doodle)
            model.putPageData(doodle, "global_doodle_config")
        }

        // Success requires a SearchRequest2, a loadable page and at least one item. All other
        // cases fall through to Failure8.
        if (searchState != null) {
            onResult?.invoke(searchState, null)
            if (searchState.items.isNotEmpty()) {
                CoroutineScopeFactory2.create(FastMainDispatchers.defaultPool)
                    .launch(block = MixLoadMoreNoChunkDelay(params, null))
                model.getLynxKitViewCache().addPageGroup(
                    searchState.items
                        .mapNotNull { it.cardData?.title }
                        .let { it.subList(0, minOf(1, it.size)) },
                    NoOpRenderListener(),
                    null,
                )
                flow.emit(Success9(data = searchState))
                // Returning here skips the endMonitor call, so the perf monitor is ended only on
                // the failure path.
                return
            }
        }
        flow.emit(Failure8(error = ErrorInfo5()))
        MixLoadMorePerfMonitor.endMonitor(params.hashCode(), true)
    }

    open fun buildRequestParams(
        map: Map<String, Any>,
        request: SearchRequest2
    ): n {
        // Every extra-param value is converted with toString before being sent as a body param.
        val bodyParams = map.mapValues { (_, value) -> value.toString() }
        val headers = SearchRequestParams3.buildHeaders(request.headers)
            .mapValues { (_, value) -> value.toString() }
        return EcSearchMixApi.requestSearch(bodyParams, headers)
    }

    /**
     * Follows the same steps as the load-more loader's result handler, but launches on fresh
     * CoroutineScopeFactory2 scopes. It uses StreamLoadMoreTask for special sections and
     * MixChunkResultHandler for chunks.
     */
    fun handleLoadMoreResult(
        map: Map<String, Any?>,
        n1: n,
        n4e: SearchResultState3,
        model: MixPageViewModel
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
        n4e.resp?.globalDoodleConfig?.let { doodle ->
            searchVm.doodleLiveData.postValue(doodle)
            model.putPageData(doodle, "global_doodle_config")
        }
        if (containsSpecialSection(n4e)) {
            CoroutineScopeFactory2.create(FastMainDispatchers.networkPool)
                .launch(block = StreamLoadMoreTask(n1, this, null))
        }
        CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher)
            .launch(block = BffRequestTask("/aweme/v1/search/ecom/stream/load_more/bff/", n1, null))

        onResult?.invoke(n4e, null)
        if (n4e.pageCount == 0) {
            model.loadStatus.postValue(LoadStatus2.NO_MORE.value)
        }
        if (n4e.sections.isNotEmpty() && n4e.items.isNotEmpty()) {
            if (n4e.pageCount > 0) {
                model.loadStatus.postValue(LoadStatus2.LOADING.value)
            }
            CoroutineLauncher6.launchDetached(
                MixChunkResultHandler(model, n4e, null)
            )
        }
        searchVm.resultManager?.appendResults(map["search_id"] as? String, n4e.items)
    }
}
