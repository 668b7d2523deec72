/*
 * Builds Retrofit API services from the pluggable IRetrofitFactory, all rooted at the sticker
 * peer-service base URL. createService uses the base URL as is, while createServiceWithPath and
 * createRetrofit first append a path to it. Both service creators throw IllegalArgumentException
 * when the factory lookup or any build step yields null; createRetrofit returns null instead.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class ApiServiceFactoryImpl : ApiServiceFactory {
    /**
     * Read once on first access and kept for the life of this factory.
     */
    private val baseUrl by lazy {
        StickerConstants.PEER_SERVICE_BASE_URL
    }

    override fun resolveBaseUrl(): String {
        return baseUrl
    }

    override fun <T> createService(clazz: java.lang.Class<T>): T {
        val builder = pluggableSpi(com.bytedance.ies.ugc.aweme.network.IRetrofitFactory::class.java)?.createBuilder(resolveBaseUrl())
        return builder?.build()?.retrofit?.create(clazz) ?: throw IllegalArgumentException("Failed to create Retrofit API service for ${clazz.name}")
    }

    override fun createServiceWithPath(clazz: java.lang.Class<*>, path: String): Any {
        // Exactly one slash joins base and path: base "x" with path "/y" gives "x/y", and base
        // "x/" with path "y" also gives "x/y".
        val fullUrl = "${resolveBaseUrl().let { if (!it.endsWith("/")) "$it/" else it }}${if (path.startsWith("/")) path.substring(1) else path}"
        val builder = pluggableSpi(com.bytedance.ies.ugc.aweme.network.IRetrofitFactory::class.java)?.createBuilder(fullUrl)
        return builder?.build()?.retrofit?.create(clazz) ?: throw IllegalArgumentException("Failed to create Retrofit API service for ${clazz.name} with path $path")
    }

    override fun createRetrofit(path: String, enableDebug: Boolean): IRetrofit? {
        // Only the base gets a trailing slash added; path is appended as given, without removing a
        // leading slash.
        val fullUrl = "${resolveBaseUrl().let { if (!it.endsWith("/")) "$it/" else it }}$path"
        val builder = pluggableSpi(IRetrofitFactory::class.java)?.createBuilder(fullUrl)?.apply {
            // Only a true flag changes the builder; false leaves its debug setting untouched.
            if (enableDebug) {
                debug = true
            }
        }
        // Returns null rather than throwing when the factory lookup or builder is null.
        return builder?.build()
    }
}
