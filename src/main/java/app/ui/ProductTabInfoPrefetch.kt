/*
 * Loads product tab info through the manager and publishes its JSON form under the key
 * product_tab_info, then notifies listeners, inside trace markers. When the cache policy rules the
 * load out, the key is still written, as an empty string, and still notified.
 */
package app.ui

import com.bytedance.router.RouteIntent
import com.google.gson.n
import java.util.concurrent.CancellationException

class ProductTabInfoPrefetch(private val manager: ShopPrefetchManager, private val params: ShopPrefetchConfig, private val intent: RouteIntent, private val sourceId: String, private val sourceName: String, private val sourceType: String, private val extras: Map<String, Any?>) {
    suspend fun invoke() {
        TraceLogger.begin("ShopPrefetchDataManager@c051.startPrefetch\$5")
        var data: n? = null
        // The load runs only when cachePolicy equals the PRODUCT or UNDEFINED value; for any other
        // policy, data stays null and an empty string is stored.
        if (params.cachePolicy == ProductTabType.PRODUCT.value || params.cachePolicy == ProductTabType.UNDEFINED.value) {
            try {
                data = manager.loadProductTabInfo(intent, sourceId, sourceName, sourceType, extras, params) as n?
            } catch (e: CancellationException) {
                // Cancellation is rethrown before anything is stored, so listeners for this key
                // are not notified.
                throw e
            } catch (e2: Throwable) {
                // a failed request stores an empty result
            }
        }
        val json = data?.let { JsonMapUtils6.toJson(it) } ?: ""
        manager.dataMap.put("product_tab_info", json)
        manager.notifyDataReady("product_tab_info")
        TraceLogger.end("ShopPrefetchDataManager@c051.startPrefetch\$5")
    }
}
