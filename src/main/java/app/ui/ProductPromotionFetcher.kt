/*
 * Requests product promotion and price data for a room through the dispersion network helper. It
 * returns the response's data only when the call reports success and null in every other case. The
 * request carries the author ids and product list unchanged.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.DispersionInfo
import com.ss.android.ugc.aweme.ecommercelive.common.infra.api.ProductListApi

object ProductPromotionFetcher {
    suspend fun fetchProductPromotionAndPrice(
        scopeHolder: ScopeHolder,
        roomId: String,
        authorIdStr: String?,
        usAuthorId: String?,
        products: List<Any?>?,
    ): ProductListApi.GetProductPromotionAndPriceResponse? {
        try {
            val info = DispersionInfoFactory.createInfo<DispersionInfo>(
                scenes = 6,
                roomId = roomId,
            )
            return NetworkHelper.fetchDispersionResponse(
                scope = scopeHolder,
                roomId = roomId,
                info = info,
                null,
                request = ProductPromotionRequest(
                    roomId = roomId,
                    authorIdStr = authorIdStr,
                    usAuthorId = usAuthorId,
                    products = products,
                    deltaAuthorIdProto = null,
                    immerseDispersion = false,
                ),
            )?.takeIf {
                // A response that arrives but reports failure yields null, just like a missing
                // response.
                it.isSuccess
            }?.data
        } catch (e: Exception) {
            // Only the message is logged, and the exception becomes null, so callers see every
            // failure kind as the same null result.
            ProductLogger.logError("msg = ${e.message}")
            return null
        }
    }
}
