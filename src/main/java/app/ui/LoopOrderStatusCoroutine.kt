/*
 * Polls the post-pay status of one order through the view model's poiFlow, between trace begin and
 * end markers with the same label, and suspends until polling finishes.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.osp.PoiOrderSubmitViewModel

suspend fun loopOrderStatusCoroutine(
    viewModel: PoiOrderSubmitViewModel,
    orderId: String,
    callback: OrderStatusCallback?
) {
    HybridTraceContext.begin("PoiOrderSubmitViewModel@6475.loopOrderStatus\$2\$1\$1")

    val poller = OrderStatusPoller(
        operatorProvider = viewModel.poiFlow,
        orderType = PoiOrderType.POST_PAY.value,
        orderId = orderId,
        onResultCallback = callback
    )

    // The poller measures its time window from startTime; left at 0, the first check would already
    // count as past the window.
    poller.startTime = System.currentTimeMillis()
    poller.poll()

    HybridTraceContext.end("PoiOrderSubmitViewModel@6475.loopOrderStatus\$2\$1\$1")
}
