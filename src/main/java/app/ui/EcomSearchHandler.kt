/*
 * Passes the bridge data to the search service's sendAnalyticsParams when that service resolves,
 * and then always responds with 1, "success" and no payload.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService

class EcomSearchHandler : BridgeHandler {
    override fun handle(data: Map<*, *>, cardContext: Map<*, *>, callback: BridgeCallback1) {
        pluggableSpi<IEcomSearchService>(IEcomSearchService::class.java)?.sendAnalyticsParams(data)
        callback.respond(1, "success", null)
    }
}
