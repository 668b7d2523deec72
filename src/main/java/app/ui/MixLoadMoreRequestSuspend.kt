/*
 * Sends one load-more request for the mix search page, bracketed by a trace span, and records
 * offsets in the performance monitor keyed by the request's hash code. When both chunk switches
 * are off, repo.loadPage does all the work with the collector. Otherwise, and only for a
 * MixSearchRequest, it builds a parameter map in layers, counts requests per search_id in
 * repo.searchIdCounts, and creates a task with a BaseMixLoadMoreTask attached. Later writes to the
 * map win, so the order of the layers decides which value is sent.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel
import java.util.concurrent.LinkedBlockingQueue

/**
 * 加载更多请求（BaseMixLoadMoreRepo@9cb2.request$2）
 * 1) 记录起始 offset；2) 开关都关闭时委托 loadPage，否则解析入参 & 页面参数，拼装 search_id/filters/extra；
 * 3) 创建 BaseMixLoadMoreTask 发起请求
 */
class MixLoadMoreRequestSuspend(
    private val context: Context,
    private val bffParser: SearchBffParser,
    private val model: MixPageViewModel,
    private val info: MixRequest,
    private val repo: BaseMixLoadMoreRepo
) {
    /**
     * @param collector 传给 loadPage 的收集器
     */
    suspend operator fun invoke(collector: MixResultCollector) {
        TraceLogger.begin("BaseMixLoadMoreRepo@9cb2.request\$2")

        // 1) 性能埋点：记录当前请求起始 offset（-1 代表无）
        MixLoadMorePerfMonitor.getMonitor(info.hashCode())?.apply {
            // Falls back to -1 when offsetProvider is null or returns null.
            startOffset = repo.offsetProvider?.invoke() ?: -1
        }

        // 2) 两个开关都关闭时委托 loadPage，否则手动拼装参数发起请求
        if (!ResetLoadMoreChunkConfig.enabled.value &&
            !SearchMixSortConfigHolder.isLoadMoreChunkEnabled()
        ) {
            // The collector is used only on this path; the manual path below never touches it.
            repo.loadPage(
                receiver = repo,
                responseCapture = info,
                contextProvider = bffParser,
                innerContext = model,
                listener = collector
            )
        } else {
            (info as? MixSearchRequest)?.let { req ->
                // 3) 交给请求任务的标记与响应队列
                val keepRunningFlag = BooleanHolder().apply { value = true }
                // A new flag and queue are made on each call and handed only to the task.
                val responseQueue = LinkedBlockingQueue<Any>()

                // 4.1 拼 body 主参数（landing_page、count=每页条数、section_cursor=区段游标）
                val requestParams = repo.buildBodyParams(req).apply {
                    put("landing_page", 0)
                    put("count", LoadMoreConfigHolder.getReqCount())
                    put("section_cursor", req.sectionCursor.toLong())
                }

                // 4.2 附带 search_id / last_search_id / filter_origin_search_id
                ParamUtils.getString(repo.searchVm.pageParams.value, "search_id")
                    ?.let { requestParams["search_id"] = it }
                ParamUtils.getString(repo.searchVm.pageParams.value, "pre_search_id")
                    ?.let { requestParams["last_search_id"] = it }
                repo.searchVm.filterOriginSearchId
                    ?.let { requestParams["filter_origin_search_id"] = it }

                // 4.3 扩展参数
                req.extraParams?.let { requestParams.putAll(it) }
                // These three keys are set after extraParams, so they override any extra values
                // with the same names.
                requestParams["cursor"] = req.cursor            // 分页游标
                requestParams["user_interaction_type"] = UserInteractionType.USER_INTERACTION_TYPE_LOAD_MORE.value
                requestParams["single_use_chunk"] = 1       // 只能被消费一次

                // 4.4 pre_keyword / filters_data
                req.searchState.apiParamsInCurrentSearch?.let { map ->
                    if (map.containsKey("pre_keyword")) {
                        // If the key is present with a null value, an empty string is sent; if the
                        // key is absent, nothing is sent.
                        val pre = map["pre_keyword"] ?: ""
                        requestParams["pre_keyword"] = pre
                    }
                }
                req.searchState.filtersData?.let { requestParams["filters_data"] = it }

                // 4.5 合并搜索附加参数；命中缓存且该 search_id 尚未加载更多时补交 backPassParamsMap
                val extras = repo.searchVm.searchExtraParams
                if (extras.isNotEmpty()) {
                    // last_search_pid_list is held back here and is added only in the branch
                    // below.
                    requestParams.putAll(extras.filterKeys { it != "last_search_pid_list" })
                    val searchId = requestParams["search_id"] as? String
                    // This check must run before the count update below: no entry yet means this
                    // is the first load-more for that search_id.
                    if (searchId != null && !repo.searchIdCounts.containsKey(searchId) &&
                        extras["is_hit_cache"] == "1"
                    ) {
                        requestParams["last_search_pid_list"] = extras["last_search_pid_list"] ?: ""
                    }
                }

                // 4.6 按 search_id 统计加载更多的请求次数
                (requestParams["search_id"] as? String)?.let { searchId ->
                    val cnt = repo.searchIdCounts[searchId]
                    // The first request for an id stores 1, the next stores 2, and so on;
                    // lastOffset then mirrors this count.
                    if (cnt == null) repo.searchIdCounts[searchId] = 1L else repo.searchIdCounts[searchId] = cnt + 1L

                    MixLoadMorePerfMonitor.getMonitor(info.hashCode())?.apply {
                        lastOffset = repo.searchIdCounts[searchId] ?: 0L
                    }
                }

                // 5) 发起请求（createTask 需要字符串 map）
                try {
                    // For example, section_cursor 12L becomes "12"; the task still gets the
                    // untyped requestParams.
                    val stringParams = requestParams.mapValues { it.value.toString() }
                    repo.createTask(stringParams, repo.buildQueryParams(req))
                } catch (e: Exception) {
                    // Any exception here yields null, so no task is built or attached.
                    null
                }?.attach(
                    BaseMixLoadMoreTask(
                        context,
                        bffParser,
                        model,
                        info,
                        req,
                        repo,
                        requestParams,
                        responseQueue,
                        keepRunningFlag
                    )
                )
            }
        }

        TraceLogger.end("BaseMixLoadMoreRepo@9cb2.request\$2")
    }
}
