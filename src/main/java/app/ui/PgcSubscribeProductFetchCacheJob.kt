/*
 * Fills PgcSubscriptionCache.orderHistory from PgcSubscriptionHistoryLambda through TimeoutHelper
 * only when it is still null. An already cached history is reused, so repeated runs do not query
 * again.
 */
package app.ui

internal class PgcSubscribeProductFetchCacheJob {

    suspend fun run() {
        TraceLogger.begin("SubscribeProductFetchStrategy@6ae3.fetchOrderHistoryAndSaveToCache\$2")
        if (PgcSubscriptionCache.orderHistory == null) {
            PgcSubscriptionCache.orderHistory =
                TimeoutHelper.runWithTimeout(
                    3000,
                    PgcSubscriptionHistoryLambda()
                )
        }
        TraceLogger.end("SubscribeProductFetchStrategy@6ae3.fetchOrderHistoryAndSaveToCache\$2")
    }
}
