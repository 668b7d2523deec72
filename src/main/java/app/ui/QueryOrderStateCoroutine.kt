package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.utils.PollOrderManager

/** Queries the order state once and hands the result (or null on failure) to the manager's callback. */
class QueryOrderStateCoroutine(
    private val manager: PollOrderManager
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        TraceLogger.begin("PollOrderManager@2b6b.queryOrderStateInternal$1")
        // Any failure, including one thrown by the callback itself, is reported to the callback as
        // a null result.
        try {
            val request = manager.request
            // With no request, the callback is never invoked.
            if (request != null) {
                val state = manager.orderStatus?.pollOrderStatus2(request)
                manager.callback?.onOrderStatusResult(state)
            }
        } catch (error: Throwable) {
            manager.callback?.onOrderStatusResult(null)
        }
        TraceLogger.end("PollOrderManager@2b6b.queryOrderStateInternal$1")
    }
}
