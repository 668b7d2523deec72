package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer
import kotlin.jvm.internal.AFwS211S0000000_30
import org.json.JSONObject

class GetNativePrefetchResultMethod2 : BaseBridgeMethod11() {

    val monitor: DeferredValue2 = LazyFactory2.createLazy(AFwS211S0000000_30.`get$arr$`(537))

    override fun handle(model: XBaseParamModel, block: CompletionBlock<NativePrefetchResult2>, bridgeContext: BridgeContext2) {
        val params = model as PrefetchParamModel2
        try {
            if (!PrefetchSettings4.settings.enable) {
                val msg = PrefetchErrorCode.JSB_GET_PREFETCH_SWITCH_OFF.message
                val code = PrefetchErrorCode.JSB_GET_PREFETCH_SWITCH_OFF.errorCode
                BridgeCallbacks.onFailure(block, code, msg, null)
                return
            }
            val startTime = System.currentTimeMillis()
            val extras = JSONObject()
            extras.put("request_id", params.prefetchKey)
            extras.put("prefetch_api", params.apiUrl)
            (monitor.value as PrefetchMonitor).start("get_result", extras)

            val timeout = PrefetchSettings4.settings.timeout
            val timeoutMs = timeout ?: 0L
            val hasTimeout = timeout != null && timeout > 0L
            val result = PrefetchKeyUtils.find(params.prefetchKey, params.apiUrl, hasTimeout)

            if (!hasTimeout || result == null || result.status != PrefetchStatus2.PENDING) {
                handleResult(result, block, startTime, extras)
                return
            }

            // The prefetch is still running: check again once the configured timeout has passed
            PthreadTimer("PipoGetNativePrefetchResultMethod").schedule(
                PrefetchTimerTask(params.prefetchKey, params.apiUrl, extras, timeoutMs, this, block, startTime),
                timeoutMs
            )
        } catch (e: Throwable) {
            ErrorReporter22.report(e)
            val msg = PrefetchErrorCode.JSB_GET_PREFETCH_EXCEPTION.message
            val code = PrefetchErrorCode.JSB_GET_PREFETCH_EXCEPTION.errorCode
            BridgeCallbacks.onFailure(block, code, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(msg).append(": ").append(e.message)), null)
            (monitor.value as PrefetchMonitor).exception("get_result", e, null)
        }
    }

    fun handleResult(result: PrefetchResult2?, block: CompletionBlock<NativePrefetchResult2>, startTime: Long, extras: JSONObject) {
        if (result == null) {
            val msg = PrefetchErrorCode.JSB_GET_PREFETCH_RESULT_NULL.message
            val code = PrefetchErrorCode.JSB_GET_PREFETCH_RESULT_NULL.errorCode
            BridgeCallbacks.onFailure(block, code, msg, null)
            (monitor.value as PrefetchMonitor).error("get_result", PrefetchErrorCode.JSB_GET_PREFETCH_RESULT_NULL, extras)
            return
        }

        val uiModel = ModelFactory.create(
            NativePrefetchResult2::class.java,
            IBridgeSdkContext?.containerID
        )
        uiModel.status = when (result.status) {
            PrefetchStatus2.SUCCESS -> "success"
            PrefetchStatus2.FAIL -> "fail"
            PrefetchStatus2.NONE -> "none"
            PrefetchStatus2.PENDING -> "pending"
        }

        if (result.status == PrefetchStatus2.SUCCESS) {
            val parsed = try {
                val raw = result.rawResponse
                if (raw == null || raw.isEmpty()) null
                else {
                    val json = JSONObject(raw)
                    val map = LinkedHashMap<String, Any?>()
                    json.keys().forEach { k -> map[k] = json.get(k) }
                    map
                }
            } catch (e: Throwable) {
                ErrorReporter22.report(e)
                (monitor.value as PrefetchMonitor).exception("get_result", e, null)
                null
            }
            uiModel.response = parsed
        }
        uiModel.rawResponse = result.rawResponse
        uiModel.requestInfo = result.requestInfo
        block.onSuccess(uiModel, "")
        extras.put("status", uiModel.status)
        extras.put("result_len", uiModel.rawResponse?.length ?: 0)
        (monitor.value as PrefetchMonitor).end(System.currentTimeMillis() - startTime, "get_result", extras)
    }
}
