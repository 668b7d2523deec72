/*
 * Fetches the next available SKUs for a purchase through OrderApi.queryRelations and reports the
 * start and the outcome to the sink. The outcome event carries the elapsed milliseconds and either
 * the SKU list or the exception. The list is then returned, or the failure is rethrown to the
 * caller.
 */
package app.ui

/**
 * 返回响应对应的下发商品列表，不支持重试
 */
class JsonSerializer2 (
    private val api: OrderApi,
    private val sink: ProductResultCallback,
    ) : Action10<PurchaseInfo, List<SkuInfo4>> {
    override val name: String
        get() = "get_next_available_skus"

    override suspend fun perform(input: PurchaseInfo): List<SkuInfo4> {
        val start = System.currentTimeMillis()
        sink.onResult(NextAvailableSkuStartEvent) {
            it.onNextAvailableSkuStart(
                input.source,
                input.productIds,
                input.skuIds
            )
        }
        return runCatching {
            val skus = api.queryRelations(input.source,input.productIds,input.skuIds)
            // An empty list counts as a failure, so callers never receive zero SKUs and the
            // failure event is sent instead.
            if (skus.isEmpty()) {
                throw EmptyProductInfoException()
            }
            skus
        }.onSuccess { skus ->
            sink.onResult(NextAvailableSkuResultEvent) {
                it.onNextAvailableSkuResult(
                    input,
                    skus,
                    (System.currentTimeMillis() - start).toInt()
                )
            }
        }.onFailure { e ->
            sink.onResult(NextAvailableSkuResultEvent) {
                it.onNextAvailableSkuResult(
                    input,
                    exception = (e as? Exception) ?: RuntimeException(e),
                    time = (System.currentTimeMillis() - start).toInt()
                )
            }
        }.getOrThrow()
    }
}
