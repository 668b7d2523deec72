/*
 * Queries the channel's existing purchases for one purchase type and caches a product-to-order map
 * of them. It sends a start event first and ends with a result event on both paths, carrying
 * either the error or the count.
 */
package app.ui

class QuerySubscriptionsAction(
    private val client: IapChannel,
    private val eventSink: ProductResultCallback,
    private val cache: SubscriptionCache
) : Action10<PurchaseType, List<Purchase2>> {

    override val name = "query_subscriptions"

    override suspend operator fun invoke(input: PurchaseType): List<Purchase2> {
        val productType = input

        val start = System.currentTimeMillis()
        eventSink.onResult(NonNullParams(PurchasesStartEvent.START) { })

        val purchases = try {
            // Only SUBSCRIPTION queries subscriptions; every other PurchaseType is queried as
            // in-app.
            client.queryPurchases(
                if (productType == PurchaseType.SUBSCRIPTION) FlowType2.SUBSCRIPTION else FlowType2.IN_APP
            )
        } catch (e: Throwable) {
            eventSink.onResult(
                NonNullParams(PurchaseQueryEvent.RESULT) { params ->
                    params.put("duration", System.currentTimeMillis() - start)
                    params.put("error", e.message)
                    params.put("name", name)
                }
            )
            // On failure the cache is left untouched and the exception reaches the caller after
            // the event is sent.
            throw e
        }

        // 缓存订阅数据
        val subscriptionMap = purchases.associate { it.productId to it.orderId }
        // The cache is saved before the result event, so listeners of that event see the updated
        // cache.
        cache.save(subscriptionMap)

        // 事件上报
        eventSink.onResult(
            NonNullParams(PurchaseQueryEvent.RESULT) { params ->
                params.put("duration", System.currentTimeMillis() - start)
                params.put("count", purchases.size)
                params.put("name", name)
            }
        )

        return purchases
    }
}
