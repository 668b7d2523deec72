/*
 * Fetches the shop homepage tab list and publishes its JSON form to the shared prefetch manager
 * under the key tab_list_data, inside trace markers. The map entry is written before
 * notifyDataReady, so anything reacting to the notification can read the stored value.
 */
package app.ui

import com.google.gson.n
import java.util.concurrent.CancellationException

class HomepageTabPrefetch(private val manager: ShopPrefetchManager, private val params: ShopPrefetchConfig, private val source: String) {
    suspend fun invoke() {
        TraceLogger.begin("ShopPrefetchDataManager@c051.startPrefetch\$2")
        var data: n? = null
        try {
            data = ShopRequestHelper.request("shop", "homepage_tab_list", params.cachePolicy, HomepageTabRequest(source, params, null)) as n?
        } catch (e: CancellationException) {
            // Cancellation is rethrown, so nothing is stored or notified; any other failure leaves
            // data null.
            throw e
        } catch (e: Throwable) {
            // a failed request stores an empty result
        }
        val json = data?.let { JsonMapUtils6.toJson(it) } ?: ""
        manager.dataMap.put("tab_list_data", json)
        manager.notifyDataReady("tab_list_data")
        TraceLogger.end("ShopPrefetchDataManager@c051.startPrefetch\$2")
    }
}
