/*
 * Sends the given request body to the ShopApi product list call, using a service from
 * LazyServiceHolder, and returns the result untyped; exceptions from the call reach the caller
 * unchanged.
 */
package app.ui

import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.showcase.service.api.ShopApi

class ProductListPrefetchContinuation(private val requestBody: n) {
    suspend fun invoke(): Any? {
        TraceLogger.begin("ShopPrefetchDataManager@c051.loadProductListData\$2")
        val result = LazyServiceHolder.getService().create(ShopApi::class.java).getProductListResponseJSON(requestBody)
        TraceLogger.end("ShopPrefetchDataManager@c051.loadProductListData\$2")
        return result
    }
}
