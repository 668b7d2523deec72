/*
 * Waits for the billing channel's purchase result for a newly created order and turns it into the
 * order's next state. Inside one scope, a launched job watches cashier updates for a cancel event
 * while an async job reads purchase updates, sending an event for each and picking the update that
 * belongs to this order. Once the result arrives the cashier watcher is cancelled, response timing
 * is written to the order, and a success or failure event is sent for the outcome. Purchased and
 * pending results set the state and attach the purchase, a cancel sets CANCELLED, and other
 * outcomes throw.
 */
package app.ui

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class ListenToPaymentUpdateAction(
    private val billingClient: IapChannel,
    private val runtimeEnv: IapConfig
) : Action<IapOrder, IapOrder> {
    override val name: String = "listen_to_payment_update"

    override suspend fun perform(order: IapOrder): IapOrder {
        // Only CREATED orders are waited on; any other state is returned unchanged.
        if (order.state != DraftStatus.CREATED) {
            return order
        }
        val result = runScope {
            val timeoutJob = launch {
                // A PaymentCanceledEvent from the cashier is turned into a PaymentTimeoutException
                // thrown from this launched job.
                billingClient.getCashierUpdate().collect {
                    if (it is PaymentCanceledEvent) {
                        throw PaymentTimeoutException("Payment timeout error")
                    }
                }
            }
            val eventJob = async {
                billingClient.getPurchaseUpdate().onEach {
                    // Every purchase update is reported, including ones for other orders, before
                    // the match below.
                    runtimeEnv.eventSink().onResult(PurchaseUpdatedEvent({
                        param(it, order = order, channel = billingClient.getChannel())
                    }))
                }.collectWith {
                    when (it) {
                        is OrderUpdated -> {
                            // An update belongs to this order when its billing payload equals the
                            // order uid, or, for subscriptions, when its product ids include this
                            // order's product id; a non-matching update yields null, while every
                            // other result type is returned as it is.
                            if (it.billingPayload() == order.uid.toString()
                                || (order.payload.productType == ProductType.SUBSCRIPTION && it.productIds()
                                    .contains(order.product.id))
                            ) {
                                it
                            } else {
                                null
                            }
                        }

                        else -> it
                    }
                }
            }
            val result = eventJob.await()
            // The purchase result has arrived, so the cashier listener is no longer needed.
            timeoutJob.cancel()
            return@runScope result
        }

        val channelResponseTime = runtimeEnv.currentTimeMillis()
        order.timeTracking.channelResponseTime = channelResponseTime
        // An earlier queryOrderFinished value is kept; the response time fills it only while it is
        // still null.
        order.timeTracking.queryOrderFinished = (order.timeTracking.queryOrderFinished
            ?: channelResponseTime)
        // Time from local order creation to the channel response, e.g. created at 1000 and
        // response at 4500 gives 3500.
        val cost = channelResponseTime - order.timeTracking.localCreatedTime
        when (result) {
            is OrderUpdated -> {
                when (result.purchase.state) {
                    PurchaseStatus.PURCHASED -> {
                        runtimeEnv.eventSink().onResult(PayTransactionSuccessEvent({
                            put(ParamsKey.CHANNEL_RESPONSE_TIME, cost.toString())
                            put(ParamsKey.ORDER_UID, order.uid.toString())
                            put(ParamsKey.PRODUCT_ID, order.product.id.toString())
                            put(ParamsKey.PAYMENT_CHANNEL, billingClient.getChannel().name)
                        }))
                        order.state = DraftStatus.PURCHASED
                        order.purchase = result.purchase
                        return order
                    }

                    // A pending purchase is stored on the order but sends a TransactionFailEvent,
                    // not a success event.
                    PurchaseStatus.PENDING -> {
                        runtimeEnv.eventSink().onResult(TransactionFailEvent({
                            put(ParamsKey.CHANNEL_RESPONSE_TIME, cost.toString())
                            put(ParamsKey.ORDER_UID, order.uid.toString())
                            put(ParamsKey.PRODUCT_ID, order.product.id.toString())
                            put(ParamsKey.PAYMENT_CHANNEL, billingClient.getChannel().name)
                        }))
                        order.state = DraftStatus.PENDING
                        order.purchase = result.purchase
                        return order
                    }

                    else -> {
                        runtimeEnv.eventSink().onResult(TransactionFailEvent({
                            put(ParamsKey.CHANNEL_RESPONSE_TIME, cost.toString())
                            put(ParamsKey.ORDER_UID, order.uid.toString())
                            put(ParamsKey.PRODUCT_ID, order.product.id.toString())
                            put(ParamsKey.PAYMENT_CHANNEL, billingClient.getChannel().name)
                            put(ParamsKey.PAYMENT_STATE, result.purchase.state.toString())
                        }))
                        // Any other purchase state is sent with PAYMENT_STATE and then fails the
                        // step.
                        throw IllegalStateException("Payment state error")
                    }
                }
            }

            is CancelledOperationResult -> {
                runtimeEnv.eventSink().onResult(TransactionFailEvent({
                    put(ParamsKey.CHANNEL_RESPONSE_TIME, cost.toString())
                    put(ParamsKey.ORDER_UID, order.uid.toString())
                    put(ParamsKey.PRODUCT_ID, order.product.id.toString())
                    put(ParamsKey.PAYMENT_CHANNEL, billingClient.getChannel().name)
                    put(ParamsKey.ERROR_CODE, result.resultCode.toString())
                    put(ParamsKey.ERROR_MESSAGE, result.resultMessage)
                }))
                order.state = DraftStatus.CANCELLED
                return order
            }

            is RetryableErrorOperationResult -> {
                runtimeEnv.eventSink().onResult(TransactionFailEvent({
                    put(ParamsKey.CHANNEL_RESPONSE_TIME, cost.toString())
                    put(ParamsKey.ORDER_UID, order.uid.toString())
                    put(ParamsKey.PRODUCT_ID, order.product.id.toString())
                    put(ParamsKey.PAYMENT_CHANNEL, billingClient.getChannel().name)
                    put(ParamsKey.ERROR_CODE, result.resultCode.toString())
                    put(ParamsKey.ERROR_MESSAGE, result.resultMessage)
                    put(ParamsKey.ERROR_IS_RETRYABLE, result.retryable.toString())
                    put(ParamsKey.ERROR_DEBUG_MESSAGE, result.debugMessage)
                }))
                val apiException = ApiException(
                    billingClient.getChannel().name,
                    result.resultCode,
                    result.resultMessage
                )
                // The retryable flag decides whether the ApiException is thrown wrapped in
                // RetryableApiException or on its own.
                if (result.retryable) {
                    throw RetryableApiException(
                        apiException,
                        true
                    )
                } else {
                    throw apiException
                }
            }
        }
    }
}
