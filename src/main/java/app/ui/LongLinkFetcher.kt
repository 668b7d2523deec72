/*
 * Resolves a short link to its long URL through the short-link conversion API, returning null on
 * any failure or invalid result.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.TTRetrofit
import com.bytedance.retrofit2.Retrofit
import com.ss.android.ugc.aweme.im.api.IMShortLinkApi
import com.ss.android.ugc.aweme.im.api.ShortLinkConversionResponse
import com.ss.android.ugc.aweme.im.util.CommonParamInterceptor

class LongLinkFetcher(
    private val shortLink: String
) {
    suspend fun fetch(): String? {
        TraceSection.begin("IMTiktokLinkImpl@573f.getLongLinkFromShortLink\$2")
        try {
            // Retry count 2 travels with the request as its config.
            val retrofitConfig = RequestConfig2().apply { retryCount = 2 }
            val networkLocator = ServiceLocator5.instance
            val client = (networkLocator.getRetrofitFactory() as RetrofitFactory).createClient("tiktok/v1/", true)
            networkLocator.getRetrofitFactory()
            
            val retrofitInstance: Retrofit? = RetrofitProvider.getRetrofit(client)
            retrofitInstance?.let {
                // Clearing first leaves the common-parameter interceptor as the sole entry,
                // however often this runs.
                it.interceptors.clear()
                it.interceptors.add(CommonParamInterceptor.instance)
            }

            val headers = mutableMapOf<String, String>()
            val debugService = ServiceLocator6.getDebugService()
            val ppeEnv = if (debugService != null) {
                debugService.clearMessages()
                ""
            } else {
                null
            }

            // Environment headers are added only for a non-empty value; null or empty adds none.
            if (!ppeEnv.isNullOrEmpty()) {
                headers["x-tt-env"] = ppeEnv
                headers["x-use-ppe"] = "1"
            }

            // A missing chat room API or a null reply sends an empty Cookie header.
            val cookieStr = ChatRoomApiProvider.getChatRoomApi()?.fetchTransUrl(
                ApiUrls.getBaseUrl() + "im/" + "trans_url/"
            ) ?: ""
            headers["Cookie"] = cookieStr

            val interceptor = client as TTRetrofit
            val api = interceptor.retrofit.create(IMShortLinkApi::class.java)
            val response: ShortLinkConversionResponse = api.convertShortUrlToLongUrl(
                headers,
                shortLink,
                retrofitConfig
            )

            val result = response.sourceUrl
            // The source URL is returned only when it passes isValidId; exceptions from any step
            // above are caught and also yield null.
            return if (ConversionIdUtils.isValidId(result)) result else null
        } catch (e: Exception) {
            return null
        } finally {
            TraceSection.end("IMTiktokLinkImpl@573f.getLongLinkFromShortLink\$2")
        }
    }
}
