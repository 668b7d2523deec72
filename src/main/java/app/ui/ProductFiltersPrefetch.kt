/*
 * Fetches the product filter data through the product_tab_list request and publishes its JSON form
 * to the shared manager under the key product_filters. The entry is stored before notifyDataReady
 * is called.
 */
package app.ui

import com.google.gson.n
import java.util.concurrent.CancellationException

class ProductFiltersPrefetch(private val manager: ShopPrefetchManager, private val params: ShopPrefetchConfig, private val source: String) {
    suspend fun invoke() {
        TraceLogger.begin("ShopPrefetchDataManager@c051.startPrefetch\$3")
        var data: n? = null
        try {
            // Unlike the homepage tab request, this request object also receives the manager
            // itself.
            data = ShopRequestHelper.request("shop", "product_tab_list", params.cachePolicy, ProductTabRequest(manager, params, source, null)) as n?
        } catch (e: CancellationException) {
            // Cancellation propagates without storing or notifying; other errors leave data null.
            throw e
        } catch (e: Throwable) {
            // a failed request stores an empty result
        }
        val json = data?.let { JsonMapUtils6.toJson(it) } ?: ""
        manager.dataMap.put("product_filters", json)
        manager.notifyDataReady("product_filters")
        TraceLogger.end("ShopPrefetchDataManager@c051.startPrefetch\$3")
    }
}
