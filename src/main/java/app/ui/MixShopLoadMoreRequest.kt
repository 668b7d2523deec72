/*
 * Implements the load-more hooks of MixSearchLoader2 for mixed shop search. Requests go through
 * EcSearchMixApi. buildExtraParams assembles the parameter map: base params, paging fields, search
 * ids, extra params, a load-more interaction marker and the previous search's params.
 * buildRequestParams then converts every value to a string to form the request body.
 * handleResponse ignores the response and only signals completion to the holder's callback when
 * both exist.
 */
package app.ui

import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopSearchBizVM
import com.ss.android.ugc.aweme.ecommerce.search.result.api.EcSearchMixApi

/**
 * 混合商城搜索的加载更多请求
 */
class MixShopLoadMoreRequest(
    vm: MixShopSearchBizVM,
    onRefresh: () -> Unit,
    val loader: SearchCallbackHolder?,
    keyboardLambda: Function<*>,
    delayedRunnable: Function<*>
) : MixSearchLoader2(vm, onRefresh, keyboardLambda, delayedRunnable) {

    override fun request(params: Map<String, String>, headers: Map<String, String>): RequestStream<ApiResponse<n>> {
        return EcSearchMixApi.request(params, headers)
    }

    override fun buildExtraParams(request2: SearchRequest2): Map<String, Any> {
        val params = SearchRequestParams3.buildBaseParams(request2.searchParams)
        // A load-more request sends landing_page 0, the configured page size and the section
        // cursor as a Long.
        params["landing_page"] = 0
        params["count"] = LoadMoreConfigHolder.reqCount
        params["section_cursor"] = request2.sectionCursor.toLong()

        // Each id is copied from the current params JSON only when the key is found. pre_search_id
        // is sent under the name last_search_id.
        JsonUtils14.readString(searchVm.paramsLiveData.value, "search_id")?.let { params["search_id"] = it }
        JsonUtils14.readString(searchVm.paramsLiveData.value, "pre_search_id")?.let { params["last_search_id"] = it }
        searchVm.filterOriginSearchId?.let { params["filter_origin_search_id"] = it }

        // Extra params go in before cursor and user_interaction_type, so those two always win over
        // the same keys in extraParams.
        request2.extraParams?.let { params.putAll(it) }
        params["cursor"] = request2.cursor
        params["user_interaction_type"] = UserInteractionType.USER_INTERACTION_TYPE_LOAD_MORE.value
        val apiParams = request2.searchParams.apiParamsInCurrentSearch
        // pre_keyword is copied only when the key exists; a null value for it becomes an empty
        // string.
        if (apiParams != null && apiParams.containsKey("pre_keyword")) {
            params["pre_keyword"] = apiParams["pre_keyword"] ?: ""
        }
        // 带上上次搜索的参数，pid 列表只在命中缓存且 search_id 未记录时补充
        if (searchVm.lastSearchParams.isNotEmpty()) {
            // The previous search's params are merged last, so they overwrite any earlier key,
            // search_id included. The pid list is held back here and decided separately below.
            val filtered = searchVm.lastSearchParams.filterKeys { key ->
                key != "last_search_pid_list"
            }
            params.putAll(filtered)
            val searchId = params["search_id"]
            // The search_id checked is the one left after the merge. Example: search_id "a" absent
            // from searchIdCounts with is_hit_cache "1" gets the pid list; with is_hit_cache "0"
            // it does not.
            if (searchId is String && !searchIdCounts.containsKey(searchId) && searchVm.lastSearchParams["is_hit_cache"] == "1") {
                params["last_search_pid_list"] = searchVm.lastSearchParams["last_search_pid_list"] ?: ""
            }
        }
        return params
    }

    /**
     * toString on every value turns Long cursors and Int counts into strings for the body.
     */
    override fun buildRequestParams(params: Map<String, Any>, request2: SearchRequest2): n {
        return EcSearchMixApi.requestBody(
            params.mapValues { it.value.toString() },
            SearchRequestParams3.buildHeaders(request2.searchParams).mapValues { it.value.toString() }
        )
    }

    override fun buildQueryParams(request2: SearchRequest2): Map<String, String> {
        return SearchRequestParams3.buildHeaders(request2.searchParams).mapValues { it.value.toString() }
    }

    override fun buildBodyParams(request2: SearchRequest2): Map<String, Any> {
        return SearchRequestParams3.buildBaseParams(request2.searchParams)
    }

    /**
     * The json, resultState and fromCache arguments are not used.
     */
    override fun handleResponse(json: n, resultState: SearchResultState3, request2: SearchRequest2, fromCache: Boolean) {
        loader?.searchCallback?.onComplete()
    }
}
