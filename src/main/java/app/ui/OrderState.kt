/*
 * Holds one payment attempt: fixed ids and payload, a mutable state and purchase, and timing and
 * retry holders that later steps update in place. buildParams flattens it into the string map used
 * as event parameters, and withState makes a copy with a new state.
 */
package app.ui

data class OrderState(
    val request: PaymentInput,
    val attemptId: String,
    val userId: String,
    val payType: PayType,
    var state: DraftStatus,
    val payload: IAPOrderPayload,
    var purchase: Purchase2?,
    val timeTracking: TimeTracking,
    val retryTracking: RetryTracking,
    val bizTracking: Map<String, String>
) {
    // ✅ 构建事件参数
    fun buildParams(): Map<String, String> {
        // The three durations are shown minus created, dismissed minus shown, and channel response
        // minus dismissed; for example created 1000, shown 1500, dismissed 4000 and response 4300
        // give "500", "2500" and "300", and a missing timestamp gives "".
        val baseParams = mapOf(
            "iap_new_sdk" to "1",
            "payment_attempt_id" to attemptId,
            "pay_type" to payType.value.toString(),
            "request_id" to payload.orderId,
            "merchant_id" to payload.merchantId,
            "product_id" to payload.productId,
            "product_type" to payload.productType.value,
            "payment_method" to payload.channel.channelName,
            "is_subscription" to (if (payload.productType == ProductType2.SUBSCRIPTION) "1" else "0"),
            "web_launch_mode" to payload.sandboxFlag.value,
            "biz_content" to payload.originalPayload,
            "channel_order_id" to (purchase?.channelOrderId ?: ""),
            "pre_user_time_consuming" to (timeTracking.cashierShowedTime?.let {
                (it - timeTracking.localCreatedTime).toString()
            } ?: ""),
            "in_user_time_consuming" to (if (timeTracking.cashierShowedTime != null && timeTracking.cashierDismissedTime != null) {
                (timeTracking.cashierDismissedTime!! - timeTracking.cashierShowedTime!!).toString()
            } else ""),
            "aft_user_time_consuming" to (
                    if (timeTracking.cashierDismissedTime != null && timeTracking.channelResponseTime != null) {
                        (timeTracking.channelResponseTime!! - timeTracking.cashierDismissedTime!!)
                            .toString()
                    } else {
                        ""
                    }
                    ),
            "upload_token_retry_count" to retryTracking.uploadTokenRetryCount.toString(),
            "query_order_retry_count" to retryTracking.queryOrderRetryCount.toString()
        )
        // A bizTracking entry replaces a base entry with the same key, then every empty value is
        // removed, so unset timings or a missing channel order id never appear as keys.
        return (baseParams + bizTracking).filterValues { it.isNotEmpty() }
    }

    override fun toString(): String =
        "IAPOrder(request=$request, attemptId=$attemptId, userId=$userId, payType=$payType, state=$state, " +
            "payload=$payload, purchase=$purchase, timeTracking=$timeTracking, retryTracking=$retryTracking, " +
            "bizTracking=$bizTracking)"

    companion object {
        /**
         * Works like copy(state = state): the purchase and the timing and retry holders are the
         * same objects, so timing changes made through either order show in both.
         */
        fun withState(order: OrderState, state: DraftStatus): OrderState {
            return OrderState(
                order.request, order.attemptId, order.userId, order.payType, state, order.payload,
                order.purchase,
                order.timeTracking, order.retryTracking, order.bizTracking
            )
        }
    }
}
