/*
 * Turns a server order-state response into an OrderStatus. It matches the raw status against the
 * known values and folds them into three outcomes: success, failure or pending.
 */
package app.ui

import com.bytedance.iap.service.mp.model.OrderStateResponse

object OrderStateMapper {
    @JvmStatic
    fun mapState(response: OrderStateResponse): OrderStatus {
        val statusValue = response.data?.status
        // A null or unrecognised status maps to UNKNOWN, which falls into the pending branch
        // below.
        val status = OrderStatusValue.entries.firstOrNull { it.value == statusValue } ?: OrderStatusValue.UNKNOWN
        val state = when (status) {
            OrderStatusValue.SUCCEED -> OrderState.SUCCESS
            OrderStatusValue.ABANDONED,
            OrderStatusValue.SUSPENDED,
            OrderStatusValue.PREORDER,
            OrderStatusValue.FAILED,
            OrderStatusValue.CLOSED,
            OrderStatusValue.EXPIRED -> OrderState.FAIL
            else -> OrderState.PENDING
        }
        // The raw status is kept next to the folded state, and becomes an empty string when the
        // response has no data.
        return OrderStatus(state, response.data?.status.orEmpty())
    }
}
