/*
 * Builds and sends one load-more request for a mixed e-commerce search page and reports the
 * outcome to a flow collector. The request method first records the expected card count on a perf
 * monitor, then takes one of two paths. The chunked path enqueues an asynchronous call whose
 * callback receives the context, parser, page model, loader and assembled parameters. The blocking
 * path fetches, parses and publishes the page itself. Both paths build the same query map from the
 * search view model and the load-more parameter, and both bump the loader's per-search-id request
 * count, which persists across calls. Every exit ends the trace section opened at the start.
 */
package app.ui

import android.content.Context
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.ecommerce.arch.EComSearchBffResp
import com.ss.android.ugc.aweme.ecommerce.arch.LogPbBean
import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel
import com.ss.android.ugc.aweme.ecommerce.resource.EcomApiLifecycleManager
import com.ss.android.ugc.aweme.ecommerce.search.result.api.EcSearchMixApi
import java.util.concurrent.LinkedBlockingQueue
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds the collaborators for one load-more call; searchTraceStats also serves as the load-more
 * parameter when it is a MixLoadMoreParam, and its hash code keys the perf monitor lookups.
 */
class EcVSearchLoadMoreRequest(
    private val searchTraceStats: SearchTraceStats,
    private val loader: MixSearchLoadMoreLoader,
    private val context: Context,
    private val parser: SearchBffParser,
    private val model: MixPageViewModel
) {

    /**
     * Emits Success9 with the parsed page when the blocking path yields at least one item, and
     * Failure8 otherwise; the chunked path and the early inactive exit emit nothing here.
     */
    public suspend fun request(collector: FlowCollector<Any?>) {
        TraceLogger.begin("EcVSearchLoadMoreRepo@6c0a.request\$2")

        val perfMonitor = MixLoadMorePerfMonitor.getMonitor(searchTraceStats.hashCode())
        // When the loader has no page size provider, or the provider returns null, the card count
        // is recorded as -1.
        perfMonitor?.cardCount = loader.pageSizeProvider?.invoke() ?: -1

        // The coroutine's activity is checked only while vertical search is enabled; if that check
        // fails, the method ends the trace and returns without requesting or emitting.
        if (EcomApiLifecycleManager.verticalSearchEnabled &&
            !JobCanceller2.isActive(coroutineContext)
        ) {
            TraceLogger.end("EcVSearchLoadMoreRepo@6c0a.request\$2")
            return
        }

        // Either flag selects the chunked path, which always returns at the end of this block;
        // when searchTraceStats is not a MixLoadMoreParam, it returns without sending anything.
        if ((ConfigHolderThirteen.lazyValue.value as Boolean) || SearchMixSortConfigHolder.isLoadMoreChunkEnabled()) {
            // Chunked load-more: the parsed result is delivered through the callback.
            if (searchTraceStats is MixLoadMoreParam) {
                val param: MixLoadMoreParam = searchTraceStats
                val searchVm = loader.searchVm
                val params = SearchParamBuilder.buildQueryParams(param.searchParam)
                params["landing_page"] = 0
                params["count"] = MixLoadMoreConfig.count()
                params["section_cursor"] = param.sectionCursor
                val searchId = JsonHelper.optString(searchVm.searchInfo.value, "search_id")
                if (searchId != null) {
                    params["search_id"] = searchId
                }
                val preSearchId = JsonHelper.optString(searchVm.searchInfo.value, "pre_search_id")
                if (preSearchId != null) {
                    params["last_search_id"] = preSearchId
                }
                val filterOriginSearchId = searchVm.filterOriginSearchId
                if (filterOriginSearchId != null) {
                    params["filter_origin_search_id"] = filterOriginSearchId
                }
                // Extra parameters are merged after the fixed keys above and can replace them, but
                // cursor and user_interaction_type are written afterwards, so extra params never
                // override those two.
                val extraParams = param.extraParams
                if (extraParams != null) {
                    params.putAll(extraParams)
                }
                params["cursor"] = param.cursor
                params["user_interaction_type"] = UserInteractionType.USER_INTERACTION_TYPE_LOAD_MORE.value
                // single_use_chunk is the only key this path adds that the blocking path does not;
                // otherwise keep the two builders in step when changing either.
                params["single_use_chunk"] = 1
                val apiParamsInCurrentSearch = param.searchParam.apiParamsInCurrentSearch
                if (apiParamsInCurrentSearch != null && apiParamsInCurrentSearch.containsKey("pre_keyword")) {
                    params["pre_keyword"] = apiParamsInCurrentSearch["pre_keyword"] ?: ""
                }
                // Back-pass values are merged late and can replace earlier keys;
                // last_search_pid_list is filtered out and re-added only under the condition
                // below.
                if (searchVm.backPassParams.isNotEmpty()) {
                    val backPassParams = searchVm.backPassParams
                    params.putAll(backPassParams.filterKeys { it != "last_search_pid_list" })
                    val currentSearchId = params["search_id"]
                    // The pid list is sent only when this search id has no load-more count yet and
                    // the back-pass params mark a cache hit; since the count is incremented just
                    // below, a second load-more for the same id never carries it.
                    if (currentSearchId is String && !loader.loadMoreCounts.containsKey(currentSearchId) &&
                        backPassParams["is_hit_cache"] == "1"
                    ) {
                        params["last_search_pid_list"] = backPassParams["last_search_pid_list"] ?: ""
                    }
                }
                // Counts load-more requests per search id: the first request for an id stores 1
                // and the next stores 2, and the monitor's requestIndex mirrors the new value.
                // Requests without a String search id are not counted.
                val requestSearchId = params["search_id"]
                if (requestSearchId is String) {
                    val count = loader.loadMoreCounts[requestSearchId]
                    if (count == null) {
                        loader.loadMoreCounts[requestSearchId] = 1L
                    } else {
                        loader.loadMoreCounts[requestSearchId] = count + 1L
                    }
                    MixLoadMorePerfMonitor.obtainMonitor(searchTraceStats.hashCode())?.requestIndex =
                        loader.loadMoreCounts[requestSearchId] ?: 0L
                }
                // isFirstChunk starts true and is passed to the callback as a shared Ref, so any
                // change the callback makes is seen through this same object.
                val isFirstChunk = Ref.BooleanRef()
                isFirstChunk.element = true
                val queue = LinkedBlockingQueue<Any?>()
                val apiPath = EcSearchMixApi.apiPath
                val queryParams = params.mapValues { it.value.toString() }
                val commonParams = SearchParamBuilder.buildCommonParams(param.searchParam).mapValues { it.value.toString() }
                // If requestChunked returns null, no callback is enqueued and the method still
                // returns normally.
                val call = EcSearchMixApi.requestChunked(queryParams, commonParams)
                call?.enqueue(
                    ChunkedLoadMoreCallback(
                        context, parser, model, searchTraceStats, loader, param, params, queue, isFirstChunk
                    )
                )
            }
            TraceLogger.end("EcVSearchLoadMoreRepo@6c0a.request\$2")
            return
        }

        // Stays null unless the blocking fetch runs and its response is accepted, which leads to
        // the failure emission at the end.
        var result: MixPageResponse? = null

        // The blocking path builds the same map as the chunked path, without single_use_chunk.
        if (searchTraceStats is MixLoadMoreParam) {
            val param: MixLoadMoreParam = searchTraceStats
            val searchVm = loader.searchVm
            val params = SearchParamBuilder.buildQueryParams(param.searchParam)
            params["landing_page"] = 0
            params["count"] = MixLoadMoreConfig.count()
            params["section_cursor"] = param.sectionCursor
            val searchId = JsonHelper.optString(searchVm.searchInfo.value, "search_id")
            if (searchId != null) {
                params["search_id"] = searchId
            }
            val preSearchId = JsonHelper.optString(searchVm.searchInfo.value, "pre_search_id")
            if (preSearchId != null) {
                params["last_search_id"] = preSearchId
            }
            val filterOriginSearchId = searchVm.filterOriginSearchId
            if (filterOriginSearchId != null) {
                params["filter_origin_search_id"] = filterOriginSearchId
            }
            val extraParams = param.extraParams
            if (extraParams != null) {
                params.putAll(extraParams)
            }
            params["cursor"] = param.cursor
            params["user_interaction_type"] = UserInteractionType.USER_INTERACTION_TYPE_LOAD_MORE.value
            val apiParamsInCurrentSearch = param.searchParam.apiParamsInCurrentSearch
            if (apiParamsInCurrentSearch != null && apiParamsInCurrentSearch.containsKey("pre_keyword")) {
                params["pre_keyword"] = apiParamsInCurrentSearch["pre_keyword"] ?: ""
            }
            if (searchVm.backPassParams.isNotEmpty()) {
                val backPassParams = searchVm.backPassParams
                params.putAll(backPassParams.filterKeys { it != "last_search_pid_list" })
                val currentSearchId = params["search_id"]
                if (currentSearchId is String && !loader.loadMoreCounts.containsKey(currentSearchId) &&
                    backPassParams["is_hit_cache"] == "1"
                ) {
                    params["last_search_pid_list"] = backPassParams["last_search_pid_list"] ?: ""
                }
            }
            val requestSearchId = params["search_id"]
            if (requestSearchId is String) {
                val count = loader.loadMoreCounts[requestSearchId]
                if (count == null) {
                    loader.loadMoreCounts[requestSearchId] = 1L
                } else {
                    loader.loadMoreCounts[requestSearchId] = count + 1L
                }
                MixLoadMorePerfMonitor.obtainMonitor(searchTraceStats.hashCode())?.requestIndex =
                    loader.loadMoreCounts[requestSearchId] ?: 0L
            }
            val apiPath = EcSearchMixApi.apiPath
            val queryParams = params.mapValues { it.value.toString() }
            val commonParams = SearchParamBuilder.buildCommonParams(param.searchParam).mapValues { it.value.toString() }
            val response = EcSearchMixApi.fetch(queryParams, commonParams)
            // A non-empty request id must still match the page before the response is used.
            if (param.requestId.length <= 0 || model.matchesRequest(param.requestId)) {
                // When the response is rejected, none of the parsing, caching, reporting or
                // recording below runs, and the method falls through to emit a failure.
                val parsed = parser.parse(response, searchTraceStats)
                result = parsed
                searchVm.setLastResponse(response)
                // Caching runs on the IO pool only for responses the checker accepts, launched
                // under the search keyword; reporting below runs for every accepted response on
                // the background dispatcher.
                if (MixResponseChecker.isCacheable(parsed)) {
                    val keyword = param.searchParam.keyword
                    EcomApiLifecycleManager.launchTask(
                        keyword,
                        FastMainDispatchers.ioPool,
                        CacheBffResultTask(response, loader, param, null)
                    )
                }
                val keyword = param.searchParam.keyword
                EcomApiLifecycleManager.launchTask(
                    keyword,
                    EcomDispatchers.background,
                    ReportBffApiTask(response, "/aweme/v1/search/single/bff/ecom/", keyword, null)
                )
                // The recorder gets the parsed items with the search id, or null when the map
                // holds no String under that key.
                searchVm.resultRecorder?.record(params["search_id"] as? String, parsed.items)
            }
        }

        // Page data and the doodle config are published before loader.onResult and before the
        // emptiness check, so even a page with no items updates them.
        if (result != null) {
            val logPb: LogPbBean? = result.logPb
            if (logPb != null) {
                loader.searchVm.pbLiveData.postValue(logPb)
                // The page_data object starts with the log_pb JSON under "log_pb" and is stored on
                // the model under "page_data".
                val pageData = JsonObject()
                pageData.add("log_pb", logPb.toJsonObject())
                pageData.LJJI(false, "isFirstRequest")
                pageData.LJJI(loader.searchVm.firstEnterPageSearch, "isFirstEnterPageSearch")
                model.putData(pageData, "page_data")
            }
            val bffResp: EComSearchBffResp? = result.resp
            if (bffResp != null) {
                val doodleConfig = bffResp.globalDoodleConfig
                if (doodleConfig != null) {
                    // The same doodle config object is posted to the search info live data and
                    // stored on the model; postValue delivers later on the main thread.
                    loader.searchVm.searchInfo.postValue(doodleConfig)
                    model.putData(doodleConfig, "global_doodle_config")
                }
            }

            // onResult gets the result with a null second argument even when the page is empty and
            // a failure is emitted below.
            loader.onResult.invoke(result, null)

            if (result.items.isNotEmpty()) {
                // The delayed follow-up task is launched on the default pool only for pages with
                // items.
                CoroutineLauncher4.launch(
                    CoroutineScopeFactory.create(FastMainDispatchers.defaultPool),
                    null,
                    null,
                    SearchLoadMoreRequestDelay(searchTraceStats, null),
                    3
                )

                val lynxCache = model.getLynxCache()
                val itemUrls = result.items.mapNotNull { it.cardData?.templateUrl }
                val limit = 1
                // Only the first template URL goes to the Lynx cache: for URLs [a, b, c] the
                // sublist is [a], and with none it is empty; items lacking card data or a template
                // URL are skipped.
                val subList = itemUrls.subList(0, minOf(limit, itemUrls.size))
                lynxCache.addPageGroup(subList, NoOpPlayerListener(), null)

                collector.emit(Success9(result))
                TraceLogger.end("EcVSearchLoadMoreRepo@6c0a.request\$2")
                return
            }
        }

        // Reached when the fetch was skipped or rejected, or the page had no items; only this exit
        // ends the perf monitor, passing true.
        collector.emit(Failure8(ErrorInfo5()))
        MixLoadMorePerfMonitor.endMonitor(searchTraceStats.hashCode(), true)
        TraceLogger.end("EcVSearchLoadMoreRepo@6c0a.request\$2")
    }
}
