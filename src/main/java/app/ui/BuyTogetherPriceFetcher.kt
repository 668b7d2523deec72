/*
 * Fetches a bundle price through a lazily created Retrofit API and turns any thrown exception into
 * an error response, so callers only ever have to check the response code.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.buytogether.api.BundlePriceRequest
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.buytogether.api.BundlePriceResponse

object BuyTogetherPriceFetcher {

    suspend fun fetchBundlePrice(
        request: BundlePriceRequest
    ): BundlePriceResponse {
        return try {
            apiLazy.value.getBundlePrice(
                request
            )
        } catch (e: Exception) {
            // Code -1 marks failure, with the exception text as the message and every other field
            // null.
            BundlePriceResponse(
                -1,
                e.toString(),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
            )
        }
    }

    val apiLazy = lazy {
        CrossPlatformRetrofitFactory.create<BuyTogetherApi>()
    }
}
