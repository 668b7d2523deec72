/*
 * Base for template fetch tasks. onBind takes the params and the event log from the container.
 * execute then runs fetchSuspend in the page's warmup scope, or in a fresh IO scope when the
 * activity is gone. Subclasses supply the request, response handling and result delivery.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payment.PaymentParams2

// 模板拉取的总抽象
abstract class PaymentFetchTask<RESPONSE, FETCH_PARAM_GLOBAL: PaymentParams2> constructor(
    val paramClass: Class<FETCH_PARAM_GLOBAL>,
    paymentStage: PaymentStage,
): AbsNetworkTask<FETCH_PARAM_GLOBAL>(paymentStage) {
    var fetchParam: FETCH_PARAM_GLOBAL? = null
    lateinit var eventLog: CourseEventLog

    final override fun onBind(container: PublishContainer) {
        fetchParam = container.findInstance(paramClass)
        // The cast throws when the container has no CourseEventLog, so binding fails instead of
        // leaving eventLog uninitialized.
        eventLog = container.items.firstOrNull { it is CourseEventLog } as CourseEventLog
        super.onBind(container)
    }

    abstract fun createRequest(): ExtraBaseResponse<RESPONSE>

    abstract fun wrapResponse(response: RESPONSE): FetchResult

    final override fun execute() {
        // 兜底：拿不到页面作用域时使用 IO Scope
        val scope = fetchParam?.activityRef?.get()?.let { WarmupScopeProvider.getWarmupScope(it, null) }
            ?: CoroutineScope(Dispatchers.IO)
        scope.launch {
            // withContext keeps the fetch on IO even when the page scope runs on another
            // dispatcher.
            withContext(Dispatchers.IO) {
                fetchSuspend()
            }
        }
    }

    abstract suspend fun fetchSuspend(): ExtraBaseResponse<RESPONSE>

    abstract fun onResponse(response: RESPONSE)

    abstract fun deliverResult(result: Any?)

    inner class FetchResult(
        val success: Boolean,
        val error: FetchError2?
    )
}
