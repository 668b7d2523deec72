/*
 * Serializes a dislike ad log request to JSON, builds search params from it and sends them through
 * the shared service, with trace markers around the work.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.core.model.SearchDislikeAdLogRequest
import org.json.JSONObject

/**
 * 把请求序列化为参数后发送不喜欢广告日志，发送失败时不做处理。
 */
suspend fun DislikeAdLogRequestSuspend(request: SearchDislikeAdLogRequest) {
    TraceLogger.begin("SearchDislikeAdLogRequest@9fdb.sendRequest\$1")
    runCatching {
        val service = DislikeAdLogServiceHolder.service
        // A null JSON result throws here; runCatching absorbs it, so nothing is sent.
        val jsonStr = GsonHelper2.toJson(request)
            ?: throw IllegalArgumentException("Required value was null.")
        val param = SearchParamBuilder.buildSearchParam(JSONObject(jsonStr))
        service.send(param)
    }.onFailure {
        // 发送失败时忽略异常
    }
    TraceLogger.end("SearchDislikeAdLogRequest@9fdb.sendRequest\$1")
}
