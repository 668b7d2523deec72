/*
 * Launches the channel's purchase flow for a newly created order and reports the outcome as a
 * LaunchBillingFlowResultEvent. A failure is rethrown after it is reported; on success the same
 * order instance is returned, and this step changes only its channel request time.
 */
package app.ui

class PaymentFlowLauncher(
    val iapChannel: IapChannel,
    val iapConfig: IapConfig
) : Action10<OrderState, OrderState> {

    override val name: String
        get() = "launch_payment_flow"

    override suspend fun perform(order: OrderState): OrderState {
        // Orders past CREATED pass through with no launch, timestamp or event.
        if (order.state != DraftStatus.CREATED) return order

        val activity = order.request.activity

        // 启动支付流程
        val result =
            runCatching {
                // Set before the launch, so it is recorded even when launching throws.
                order.timeTracking.channelRequestedTime = iapConfig.currentTimeMillis()
                iapChannel.launchPurchaseFlow(
                    activity = activity,
                    price = order.payload.signature.value,
                    currencyCode = order.payload.productTypeRef.value,
                    flowType =
                        when (order.payload.productType) {
                            // Only subscriptions use the subscription flow; every other product
                            // type goes IN_APP.
                            ProductType2.SUBSCRIPTION -> FlowType2.SUBSCRIPTION
                            else -> FlowType2.IN_APP
                        },
                    productId = order.payload.productId,
                    originalPayload = order.payload.originalPayload
                )
            }

        // 记录启动支付流结果日志
        result
            .onSuccess {
                // Success and failure share one event type; on failure the payload pairs the error
                // with the order.
                iapConfig.eventSink.onResult(
                    NonNullParams(LaunchBillingFlowResultEvent) { order }
                )
            }
            .onFailure { error ->
                iapConfig.eventSink.onResult(
                    NonNullParams(LaunchBillingFlowResultEvent) { error to order }
                )
            }

        result.getOrThrow()
        return order
    }
}
