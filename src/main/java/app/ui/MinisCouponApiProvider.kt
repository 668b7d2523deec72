/*
 * Builds a Retrofit coupon API client for the current base URL with a default Gson converter.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.google.gson.GsonBuilder
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minis.request.payment.IMinisCouponApi

object MinisCouponApiProvider {

    @JvmStatic
    fun createCouponApi(): IMinisCouponApi? {
        // Only read; the value itself is not used.
        MinisLazyInitializer.initState

        val baseUrl = ApiBaseUrlProvider.baseUrl

        // Builds the host log text, which is then discarded.
        StringBuilderPool.release(StringBuilderPool.acquire().append("url host:").append(baseUrl))

        val gson = GsonBuilder().create()
        val factory = pluggableSpi(IRetrofitFactory::class.java)

        // If no Retrofit factory is found through the plugin lookup, or it gives no builder, the
        // method returns null instead of a client.
        val builder = factory?.createBuilder(baseUrl) ?: return null
        builder.addConverterFactory(GsonConverter(gson))
        return builder.build().retrofit.create(IMinisCouponApi::class.java)
    }
}
