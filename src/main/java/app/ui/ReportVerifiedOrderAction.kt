/*
 * Sends a success or failure event keyed by MP_ORDER_UID depending on whether the order is
 * VERIFIED, and returns the order unchanged either way.
 */
package app.ui

internal class ReportVerifiedOrderAction(
    private val billingClient: IapChannel,
    private val runtimeEnv: IapConfig
) : Action<Any?, Any?> {
    override val name: String = "report_order_success"

    override suspend fun perform(order: Any?): Any? {
        // The cast throws for any input that is not an IapOrder, including null.
        order as IapOrder
        when (order.state) {
            // Only VERIFIED counts as success here, so a CONSUMED order takes the failure branch.
            DraftStatus.VERIFIED -> {
                runtimeEnv.eventSink().onResult(MpFinishOrderSuccessEvent({
                    put(ParamsKey.MP_ORDER_UID, order.uid.toString())
                    put(ParamsKey.PAYMENT_CHANNEL, billingClient.getChannel().name)
                    put(ParamsKey.PRODUCT_ID, order.product.id.toString())
                }))
                return order
            }

            else -> {
                // Every state other than VERIFIED sends the failure event.
                runtimeEnv.eventSink().onResult(MpFinishOrderFailedEvent({
                    put(ParamsKey.MP_ORDER_UID, order.uid.toString())
                    put(ParamsKey.PAYMENT_CHANNEL, billingClient.getChannel().name)
                    put(ParamsKey.PRODUCT_ID, order.product.id.toString())
                    put(ParamsKey.MP_ORDER_UID, order.uid.toString())
                }))
                return order
            }
        }
    }
}
