/*
 * Creates PipoAccountApi clients for a base URL through the network service builder, each with the
 * common-parameter interceptor, session-expired handler and network-monitor handler. When the
 * useCache setting is on, the built client is kept per URL and reused. Otherwise every call builds
 * a new one.
 */
package app.ui

import com.ss.android.ugc.aweme.foundation.network.PipoAccountApi
import com.ss.android.ugc.aweme.foundation.network.interceptor.CommonParamInterceptor
import com.ss.android.ugc.aweme.foundation.network.interceptor.NetworkMonitorHandler
import com.ss.android.ugc.aweme.foundation.network.interceptor.SessionExpiredHandler
import unnamed.PipoPaRetrofitRefactorConfigSettings

object PipoAccountApiFactory {
    /**
     * Entries are keyed by the exact URL string, are only written while caching is on and are
     * never removed here.
     */
    @JvmField
    val apiCache: MutableMap<String, PipoAccountApi> = HashMap()

    @JvmStatic
    fun createApi(url: String): PipoAccountApi {
        // Built APIs are reused per URL only when the settings turn caching on
        if (PipoPaRetrofitRefactorConfigSettings.getSettings().useCache == true) {
            val cachedApi = apiCache[url]
            if (cachedApi != null) {
                return cachedApi
            }
            val builder = ServiceFactory.getNetworkService().createBuilder(url)
            builder.addInterceptor(CommonParamInterceptor())
            builder.addHandler(SessionExpiredHandler(""))
            builder.addHandler(NetworkMonitorHandler())
            val api = builder.build().create(PipoAccountApi::class.java)
            apiCache[url] = api
            return api
        }
        // The uncached path uses the same chain but stores nothing, so repeated calls return
        // distinct instances.
        val builder = ServiceFactory.getNetworkService().createBuilder(url)
        builder.addInterceptor(CommonParamInterceptor())
        builder.addHandler(SessionExpiredHandler(""))
        builder.addHandler(NetworkMonitorHandler())
        return builder.build().create(PipoAccountApi::class.java)
    }
}
