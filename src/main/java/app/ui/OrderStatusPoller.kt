/*
 * Asks for an order's status over and over until OrderStatusChecker marks the status visible or
 * the time since startTime passes a window taken from settings. Each request is tracked and logged
 * with result 0. The final response goes to the callback. An exception anywhere stops polling,
 * passes null to the callback and logs result -1. Rounds follow one another at once, with no wait.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.poi.experiment.PoiOrderStatusPollingConfigData
import com.ss.android.ugc.aweme.poi.osp.repo.model.OrderStatusResponse
import com.ss.android.ugc.aweme.tracker.LocationNetTracker

class OrderStatusPoller(
    private val operatorProvider: OperatorHolder<OrderOperator>,
    private val orderType: Int,
    private val orderId: String,
    private val onResultCallback: OrderStatusCallback?
) {
    /**
     * The caller must set this before poll(), because the window is measured from it.
     */
    var startTime: Long = 0

    /**
     * Read once at construction; 2000 ms is used when settings give no config or no polling time.
     */
    private val timeoutMillis: Long = (SettingsManager.getInstance().getValue(
        "poi_order_status_polling_config",
        PoiOrderStatusPollingConfigData::class.java,
        PoiOrderStatusPollingConfigHolder.pollingConfig
    ) as PoiOrderStatusPollingConfigData?)?.ospPollingTime
        ?: 2_000L

    suspend fun poll() {
        val requestStartTime = System.currentTimeMillis()

        try {
            val response: OrderStatusResponse = operatorProvider.operator.fetchOrderStatus(orderType, orderId)

            LocationNetTracker.track(null) {
                this.response = response
                this.startTime = requestStartTime
            }

            val statusCode = response.status_code.toString()
            OrderStatusLoggerHolder.logger.report("poi_order_status_request_result") {
                result = 0
                this.statusCode = statusCode
            }

            // Example: startTime 1000, now 3500 and a window of 2000 give 2500 > 2000, so the last
            // response is returned even if its status is not visible.
            val elapsedTime = System.currentTimeMillis() - startTime

            // Keep polling until the status is final or the polling window has passed.
            if (elapsedTime > timeoutMillis || response.status?.let { OrderStatusChecker.isOrderStatusVisible(it) } == true) {
                onResultCallback?.onResult(response)
                return
            }

            // Each further round is a nested suspend call started right after the previous
            // response.
            poll()
        } catch (error: Throwable) {
            // This also catches failures thrown by the tracker or the logger, not only by the
            // fetch.
            onResultCallback?.onResult(null)

            OrderStatusLoggerHolder.logger.report("poi_order_status_request_result") {
                result = -1
                statusCode = null
            }
        }
    }
}
