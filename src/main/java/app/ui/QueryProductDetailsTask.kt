/*
 * Fetches product details from the billing client and trims them to the requested SKUs, as one
 * named order step. perform emits a START event, maps the product type to a flow type, queries,
 * filters, and then emits one END event: a SuccessEvent on return, or a FailureEvent before
 * rethrowing the error. An empty filtered list counts as a failure through EmptyResultException.
 * filterProducts keeps products whose id appears in the SKU filter and, for subscriptions, narrows
 * the offers to the matching base plan and offer id.
 */
package app.ui

/**
 * 查询商品详情
 *
 */
class QueryProductDetailsTask(
    private val billingClient: BillingClient,
    private val eventSink: EventSink
) : OrderStep<ProductQuery, List<ProductDetails>> {
    override val name: String = "query_product_details"

    override suspend fun perform(
        query: ProductQuery
    ): List<ProductDetails> {
        // Captured before the event lambdas so each of them passes this task as the substep.
        val substep = this
        // The same start time is passed to whichever END event is sent.
        val startTime = System.currentTimeMillis()
        eventSink.onResult(ScheduleEvent(ScheduleKind.START) {
            StartEvent(
                query = query
            )
        })
        val result = try {
            // Any product type other than INAPP is queried as a subscription.
            val flowType = if (query.productType == ProductType.INAPP) {
                FlowType.IN_APP
            } else {
                FlowType.SUBSCRIPTION
            }
            val items = billingClient.queryProductDetails(
                flowType,
                query.productIds
            )
            val filtered = filterProducts(items, query.filterBySkuInfo)
            // Thrown inside the try, so an empty result is also reported as a FailureEvent by the
            // catch below.
            if (filtered.isEmpty()) {
                throw EmptyResultException()
            }
            filtered
        } catch (e: Throwable) {
            eventSink.onResult(ScheduleEvent(ScheduleKind.END) {
                FailureEvent(
                    substep = substep, 
                    startTime = startTime, 
                    exception = e, 
                    query = query
                )
            })
            throw e
        }
        eventSink.onResult(ScheduleEvent(ScheduleKind.END) {
            SuccessEvent(
                substep = substep,
                startTime = startTime,
                query = query
            )
        })
        return result
    }

    private fun filterProducts(
        items: List<ProductDetails>,
        filterBySkuInfo: List<SkuInfo>
    ): List<ProductDetails> {
        // An empty filter list turns filtering off and returns every queried item as is.
        if (filterBySkuInfo.isEmpty()) {
            return items
        }
        
        // associateBy keeps the last SkuInfo for a repeated skuId; for example, two entries for id
        // A with offers x then y leave only y.
        val skuInfoMap = filterBySkuInfo.associateBy { it.skuId }
        
        // Products whose id has no SkuInfo are dropped.
        return items.mapNotNull { product ->
            val skuInfo = skuInfoMap[product.productId] ?: return@mapNotNull null
            
            // Non-subscription products pass whole once their id matches; a subscription with no
            // matching offer is dropped.
            when (product) {
                is Subscription -> {
                    val filteredOffers = product.offers.filter { offer ->
                        offer.offerId == skuInfo.offerId && 
                        offer.basePlanId == skuInfo.basePlanId
                    }
                    if (filteredOffers.isNotEmpty()) {
                        product.copy(offers = filteredOffers)
                    } else {
                        null
                    }
                }
                else -> product
            }
        }
    }
}
