/*
 * Wraps the pay bridge's callback-based product query as a suspend call, returning whatever the
 * fetcher passes back through the continuation.
 */
package app.ui

import kotlin.coroutines.suspendCoroutine

/**
 * 查询预检结果中的商品详情，结果由 ProductDetailFetcher 通过 continuation 回传。
 */
suspend fun queryRestorePurchase(
  query: SubscribePurchaseReporter,
  precheck: IapSubPreCheckResult,
): String? {
  Trace.beginSection("ResubscribeStrategy@830c.resubscribe\$1\$2")
  val productId = precheck.productId
  val basePlanId = precheck.planId
  // suspendCoroutine permits a single resume; resuming twice throws IllegalStateException.
  return suspendCoroutine { continuation ->
    val queryParams = ProductQuery2(
      "80UJVV6Y1101",
      subProductIds = listOf(productId),
      strategy = "subs",
    )
    val startTime = System.currentTimeMillis()
    query.payBridge.onState(queryParams, ProductDetailFetcher(productId, basePlanId, startTime, query, continuation))
  }.also {
    Trace.endSection("ResubscribeStrategy@830c.resubscribe\$1\$2")
  }
}
