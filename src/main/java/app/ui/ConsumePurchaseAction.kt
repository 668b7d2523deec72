/*
 * Consumes a verified order's purchase through the billing channel and marks the order CONSUMED
 * when that call succeeds. A start event goes out before the call, and a success or failure event
 * after it, each carrying time elapsed since the same start timestamp. Failures inside the call
 * are reported, not thrown, so the order stays VERIFIED.
 */
package app.ui

internal class ConsumePurchaseAction(
    private val billingClient: IapChannel,
    private val runtimeEnv: IapConfig
) : Action<IapOrder, IapOrder> {
    override val name: String = "consume"

    override suspend fun perform(order: IapOrder): IapOrder {
        // Any state other than VERIFIED passes through untouched, so repeating this step on a
        // consumed order does nothing.
        if (order.state != DraftStatus.VERIFIED) {
            return order
        }
        // This check sits outside runCatching, so a VERIFIED order without a purchase throws to
        // the caller instead of sending a failure event.
        val purchase = order.purchase
            ?: throw IllegalArgumentException("Purchase is null while order state is VERIFIED")

        val sdkConsumeStartTime = runtimeEnv.currentTimeMillis()
        runtimeEnv.eventSink().onResult(ConsumeStartEvent({
            put(ParamsKey.ORDER_UID, order.uid.toString())
            put(ParamsKey.PRODUCT_ID, order.product.id.toString())
            put(ParamsKey.PAYMENT_CHANNEL, billingClient.getChannel().name)
        }))
        val response = kotlin.runCatching {
            // The product type mapping is inside runCatching, so an unsupported type is reported
            // as a consume failure rather than escaping.
            val flowType = when (order.payload.productType) {
                ProductType.INAPP -> FlowType.IN_APP
                ProductType.SUBSCRIPTION -> FlowType.SUBSCRIPTION
                else -> throw IllegalArgumentException("Unsupported product type ${order.payload.productType}")
            }
            billingClient.consumePurchase(flowType, purchase.token)
        }
        if (response.isSuccess) {
            runtimeEnv.eventSink()
                .onResult(ConsumeTaskSuccessEvent({
                    val consumedTime = runtimeEnv.currentTimeMillis()
                    // Elapsed time since the start event, e.g. start 2000 and now 2350 gives
                    // "350".
                    put(ParamsKey.SDK_CONSUME_TIME, (consumedTime - sdkConsumeStartTime).toString())
                    put(ParamsKey.ORDER_UID, order.uid.toString())
                    put(ParamsKey.PRODUCT_ID, order.product.id.toString())
                    put(ParamsKey.PAYMENT_CHANNEL, billingClient.getChannel().name)
                }))
        }
        response.exceptionOrNull()?.let { e ->
            runtimeEnv.eventSink().onResult(
                ConsumeTaskFailEvent({
                    val consumedTime = runtimeEnv.currentTimeMillis()
                    put(
                        ParamsKey.SDK_CONSUME_TIME,
                        (consumedTime - sdkConsumeStartTime).toString()
                    )
                    put(ParamsKey.EXCEPTION_NAME, e::class.java.simpleName)
                    put(ParamsKey.EXCEPTION_MESSAGE, e.toString())
                    put(ParamsKey.ORDER_UID, order.uid.toString())
                    put(ParamsKey.PRODUCT_ID, order.product.id.toString())
                    put(ParamsKey.PAYMENT_CHANNEL, billingClient.getChannel().name)
                }))
        }
        // A failed call returns the order with its state left as VERIFIED.
        if (response.isFailure) {
            return order
        }
        order.state = DraftStatus.CONSUMED
        return order
    }
}
