/*
 * Sends a finish-order success or failure event based on the order state and returns the order
 * unchanged either way.
 */
package app.ui

internal class ReportOrderSuccessAction(
    private val billingClient: IapChannel,
    private val runtimeEnv: IapConfig
) : Action<Any?, Any?> {
    override val name: String = "report_order_success"

    override suspend fun perform(order: Any?): Any? {
        // The input must be an IapOrder; the cast throws for anything else, including null.
        order as IapOrder
        when (order.state) {
            // Both VERIFIED and CONSUMED count as success, so a verified order whose consume call
            // failed is still reported as finished.
            DraftStatus.VERIFIED, DraftStatus.CONSUMED -> {
                runtimeEnv.eventSink().onResult(FinishOrderSuccessEvent({
                    put(ParamsKey.ORDER_UID, order.uid.toString())
                    put(ParamsKey.PAYMENT_CHANNEL, billingClient.getChannel().name)
                    put(ParamsKey.PRODUCT_ID, order.product.id.toString())
                }))
                return order
            }

            else -> {
                // Every other state is reported as a failed finish.
                runtimeEnv.eventSink().onResult(FinishOrderFailedEvent({
                    put(ParamsKey.ORDER_UID, order.uid.toString())
                    put(ParamsKey.PAYMENT_CHANNEL, billingClient.getChannel().name)
                    put(ParamsKey.PRODUCT_ID, order.product.id.toString())
                    put(ParamsKey.ORDER_UID, order.uid.toString())
                }))
                return order
            }
        }
    }
}
