/*
 * Sends one prefetch request on the IO dispatcher and turns the response into a
 * NativePrefetchResult with status, code, message, headers, raw body and timing. The result goes
 * to the pending entry for the request's API path in the shared PopupRequestContext. If that entry
 * has a callback, the callback gets the result at once and the entry is removed; otherwise the
 * result is stored on the entry. After that, onComplete runs and a request_complete event is
 * reported with the elapsed time.
 */
package app.ui

import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.ug.datamerge.libra.EcPrefetchDataMergeConfig
import com.ss.android.ugc.aweme.ecommerce.ug.prefetch.api.NativePrefetchApi
import kotlinx.coroutines.withContext
import java.util.Locale

object NativePrefetchRequester {

    suspend fun runPrefetchRequest(
        request: NativePrefetchRequest,
        context: PopupRequestContext,
        stage: Int,
        onComplete: (PopupRequestContext) -> Unit
    ) {
        val startTime = System.currentTimeMillis()
        val response = withContext(LynxIoThreads.ioDispatcher) {
            // The method check ignores case, so "get" also takes the GET branch, and any other
            // method, even an empty one, goes to POST. Missing params and headers become empty
            // maps, and a missing body becomes a new n().
            if (request.method.uppercase(Locale.ROOT) == "GET") {
                NativePrefetchApi.api.prefetchForGet(
                    request.apiPath,
                    request.params ?: emptyMap(),
                    request.headers ?: emptyMap(),
                    request.body ?: n()
                )
            } else {
                NativePrefetchApi.api.prefetchForPost(
                    request.apiPath,
                    request.params ?: emptyMap(),
                    request.headers ?: emptyMap(),
                    request.body ?: n()
                )
            }
        }
        val endTime = System.currentTimeMillis()
        val baseResp = response.body()!!
        // Success needs both non-null data and code 0. For example, code 0 with null data counts
        // as REQUEST_FAILED, and the result data then falls back to an empty map.
        val isSuccess = baseResp.data != null && baseResp.code == 0
        val status =
            if (isSuccess) PrefetchStatus.REQUEST_SUCCESS.value else PrefetchStatus.REQUEST_FAILED.value
        val resultData = baseResp.data ?: emptyMap()
        val resultCode = baseResp.code
        val resultMsg = baseResp.message
        val headerMap = mutableMapOf<String, String>()
        // Copies the raw HTTP headers into a map, so a header name that appears more than once
        // keeps only its last value.
        response.raw().headers.forEach { header ->
            headerMap[header.name] = header.value
        }
        val rawBody = response.extractResponse()
        val timestamp = baseResp.timestamp
        val admTriggerStage = stage
        val requestStartTime = startTime
        val requestEndTime = endTime
        val result = NativePrefetchResult(
            data = resultData,
            code = resultCode,
            msg = resultMsg,
            header = headerMap,
            rawBody = rawBody,
            status = status,
            timestamp = timestamp,
            admTriggerStage = admTriggerStage,
            requestStartTime = requestStartTime,
            requestEndTime = requestEndTime
        )
        // Only an API path already registered in pending receives the result. Without an entry the
        // result is not kept, but onComplete and the report below still run.
        val requestInfo = context.pending[request.apiPath]
        if (requestInfo != null) {
            val config = EcPrefetchDataMergeConfig.configMap[context.key]
            // Native merge data is set only when this path equals the merge config's apiPath for
            // the context key; a missing config never matches.
            if (request.apiPath == config?.apiPath) {
                PrefetchDataMergeManager.setNativeData(context.key, result)
            }
            val callback = requestInfo.callback
            if (callback != null) {
                callback.onResult(result)
                context.pending.remove(request.apiPath)
            } else {
                requestInfo.result = result
            }
        }
        onComplete(context)
        // 上报请求结束事件
        val timeSpent = System.currentTimeMillis() - startTime
        BridgeEventReporter.reportEvent(
            "request_complete",
            if (status == PrefetchStatus.REQUEST_SUCCESS.value) "success" else "fail",
            context.key,
            request.apiPath,
            stage,
            null,
            timeSpent,
            requestStartTime,
            requestEndTime,
            context.extras
        )
    }
}
