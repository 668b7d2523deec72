/*
 * Checks an order's state through polling and through incoming IM messages. onBind must run before
 * execute, because execute relies on dataParam and logEvent. execute registers this task with the
 * message handler under the log event's name, then starts polling. A completed poll or any IM
 * message goes to handleResult, which records how the result arrived, dispatches it, detaches the
 * task and calls onPollingFinished. Failed polling dispatches an error instead, and follows the
 * same detach and finish steps.
 */
package app.ui

import com.bytedance.android.livesdkapi.host.IHostNetwork
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payment.PaymentParams6

abstract class CheckOrderTask<POLLING_RESPONSE, IM_MESSAGE, DATA_GLOBAL : PaymentParams6> constructor(
    val dataClass: Class<DATA_GLOBAL>,
    paymentStage: PaymentStage,
) : AbsNetworkTask<DATA_GLOBAL>(paymentStage), MessageListener6<IM_MESSAGE> {
    var logEvent: SimpleLogEvent? = null

    var dataParam: DATA_GLOBAL? = null

    abstract fun isComplete(response: POLLING_RESPONSE): Boolean

    abstract fun getMessageHandler(): WsMessageHandler<IM_MESSAGE>?

    abstract suspend fun pollSuspend(): ExtraBaseResponse<POLLING_RESPONSE>?

    abstract fun onPollingFinished()

    final override fun onBind(container: PublishContainer) {
        logEvent = container.items.firstOrNull { it is SimpleLogEvent } as? SimpleLogEvent
        dataParam = container.findInstance(dataClass)
        super.onBind(container)
    }

    final override fun execute() {

        getMessageHandler()?.apply {
            val key = logEvent?.name.orEmpty()
            // The handler registers with the host network only once, because the registered flag
            // persists across tasks; unregister runs before register.
            if (!registered) {
                val network = ServiceProvider.getService(IHostNetwork::class.java)
                unregister()
                register()
                network.registerHostWS(134217835, 1, this)
                registered = true
            }
            // Handlers are keyed by log event name, so a later task with the same name replaces
            // this one as the listener.
            handlers[key] = this@CheckOrderTask
        }

        // 兜底：拿不到页面作用域时使用主线程 Scope
        val scope = dataParam?.activityRef?.get()?.let { WarmupScopeProvider.getWarmupScope(it, null) }
            ?: CoroutineScope(Dispatchers.Main)
        scope.launch {
            startPolling()
        }
    }

    // 最多轮询 3 次，每次之后间隔 2 秒
    suspend fun startPolling() {
        val intervals = LongArray(3) { 2000L }
        try {
            // Trace with no complete response: attempts 0 and 1 each wait 2000 ms; attempt 2 also
            // waits 2000 ms, then throws, so the error arrives after about 6 s of waits.
            for (attempt in 0 until 3) {
                val response = withContext(Dispatchers.IO) { pollSuspend() }
                // A null response or an incomplete one both count as a failed attempt.
                if (response != null && isComplete(response.data)) {
                    handleResult(CheckOrderResult(success = response.data, error = null), attempt, fromIm = false)
                    return
                }
                delay(intervals[attempt])
                if (attempt >= 2) {
                    throw Exception("Polling failed after all retries")
                }
            }
        } catch (throwable: Throwable) {
            // Any throwable lands here, including one from pollSuspend or isComplete, so errors
            // take the same path as exhausted retries.
            val exception = CheckOrderException(throwable, null).apply {
                logMap.putAll(dataParam?.getRequestParams(requestKey) ?: emptyMap())
                logMap["error_code"] = ErrorInfoUtils.errorCodeOf(throwable).toString()
            }
            publication?.dispatchError(exception)
            getMessageHandler()?.let { MapUtils.removeValue(this, it.handlers) }
            onPollingFinished()
        }
    }

    /**
     * The results of both paths end here, so the params map always records query_type before the
     * result is dispatched.
     */
    fun handleResult(result: CheckOrderResult, attempt: Int, fromIm: Boolean) {
        dataParam?.paramsMap?.apply {
            // IM results pass -1, so retry_count is written only for polling; success on the
            // second poll records "1".
            if (attempt >= 0) {
                putParam(requestKey, "retry_count", attempt.toString())
            }
            putParam(requestKey, "query_type", if (fromIm) "im" else "polling")
        }

        // Request parameters are merged only when the result carries a non-null extraParams map.
        result.extraParams?.putAll(dataParam?.getRequestParams(requestKey) ?: emptyMap())

        publication?.dispatcher?.dispatch(result, false)
        getMessageHandler()?.let { MapUtils.removeValue(this, it.handlers) }
        onPollingFinished()
    }

    /**
     * The IM message is carried in the error slot of the result, and no poll count is recorded for
     * it.
     */
    final override fun onMessage(message: IM_MESSAGE) {
        val result = CheckOrderResult(success = null, error = message)
        handleResult(result, -1, fromIm = true)
    }
}
