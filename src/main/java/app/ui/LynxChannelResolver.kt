/*
 * Maps Spark page URLs to channel names and lets each matching interceptor register handlers on
 * the SparkContext. resolveRoute normalizes the uri, checks routeCache, then scans
 * AllowedHosts.hosts for the first pattern the URL contains, caching hits in routeCache and misses
 * in missCache. matchInterceptRules runs that lookup and so fills routeCache, while
 * handleSparkContext only reads routeCache, keyed through UrlUtils.normalizeUrl, so it finds a
 * channel only for URLs already resolved. The interceptor list is fixed once the object
 * initializes, combining built-ins, service-provided and config-gated interceptors, with the
 * pigeon router last.
 */
package app.ui

import android.net.Uri

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.router.RouteIntent
import com.ss.android.ugc.aweme.ecommerce.pad.IEcMallPadService
import com.ss.android.ugc.aweme.ecommerce.service.IEcomPigeonSparkInterceptorService
import com.ss.android.ugc.aweme.ecommerce.service.IEcomSearchSparkChannelInterceptorService
import com.ss.android.ugc.aweme.ecommerce.service.IEcomSparkChannelInterceptorService
import com.ss.android.ugc.aweme.ecommerce.settings.EcMixMallRuntimeCardJSOptSetting
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object LynxChannelResolver : AbsSparkHandler() {

    /**
     * Maps a normalized URL to its matched host pattern; nothing here removes entries.
     */
    val routeCache: MutableMap<String, String> = mutableMapOf()
    /**
     * Sized 64; remembers normalized URLs that matched no host pattern so repeated misses skip the
     * scan.
     */
    val missCache: BoundedCache<String, Boolean> = BoundedCache(64)
    /**
     * Holds the pigeon router only when that plugin service is present, otherwise it stays empty.
     */
    val preInterceptors: List<SparkChannelInterceptor> = buildList {
        val pigeon = pluggableSpi(IEcomPigeonSparkInterceptorService::class.java)?.router
        if (pigeon != null) {
            add(pigeon)
        }
    }

    /**
     * List order is the order in which handleSparkContext calls registerHandlers.
     */
    val interceptors = mutableListOf<SparkChannelInterceptor>().apply {
        addAll(
            listOf(
                HeaderInjector(),
                CookieSyncHandler(),
                UrlRewriteHandler(),
                ImageOptimizeHooker(),
                LoadingPageHandler(),
            ),
        )
        this += ServiceManager.get().getServices(IEcomSparkChannelInterceptorService::class.java)
            .flatMap { it.channelInterceptors }
        this += ServiceManager.get().getServices(IEcomSearchSparkChannelInterceptorService::class.java)
            .flatMap { it.channelInterceptors }
        // These config gates are read once at initialization, so later config changes do not alter
        // the list.
        if (EcJsbOptConfig.getConfig().enable || EcJsbSparkWhitelistConfig.getChannels().enable) {
            add(JsBridgeChannel())
        }
        if (MemoryControlConfigs.getConfig().enable) {
            add(SparkViewCollector)
        }
        if (FpsConfig.isEnabled()) {
            add(ViewTracker())
        }
        if (EcPerfConfigHolder.isEnabled()) {
            add(EcPerfSceneHandler())
        }
        add(BfcmChannelInterceptor())
        if (pluggableSpi(IEcMallPadService::class.java)?.isSupported == true) {
            add(SparkPopupHelper())
        }
        if (!EcMixMallRuntimeCardJSOptSetting.setting.enableJsConcurChannel.isNullOrEmpty()) {
            add(JsConcurChannelHandler())
        }
    }.toList()

    /**
     * preInterceptors are appended after the others, so they register last.
     */
    val merged: List<SparkChannelInterceptor> = interceptors + preInterceptors

    @JvmStatic
    fun resolveRoute(uri: Uri?, allowLookup: Boolean, encodeUrl: Boolean): String? {
        if (uri == null) return null
        val normalized = UrlUtils.normalize(encodeUrl, uri) ?: return null
        val cached = routeCache[normalized]
        if (cached != null) return cached
        // Without lookup only cache hits resolve, and no miss is recorded.
        if (!allowLookup) return null
        if (missCache.get(normalized) == true) return null

        // The first contained pattern wins: with hosts ["a.com", "shop.a.com"], a URL on
        // shop.a.com maps to "a.com".
        for (pattern in AllowedHosts.hosts) {
            if (normalized.contains(pattern)) {
                routeCache[normalized] = pattern
                return pattern
            }
        }
        // 缓存未命中结果，避免重复遍历
        missCache.put(normalized, true)
        return null
    }

    override fun handleSparkContext(context: SparkContext, url: String?) {
        super.handleSparkContext(context, url)
        // A URL that is not in routeCache gets no handlers.
        val channel = routeCache[UrlUtils.normalizeUrl(url)]
            ?: return
        for (interceptor in merged) {
            // Several interceptors may match one channel, and each of them registers.
            if (interceptor.matchChannel(channel)) {
                interceptor.registerHandlers(context, url, channel)
            }
        }
    }

    override fun matchInterceptRules(intent: RouteIntent?): Boolean = matchInterceptRules(intent?.url)

    override fun matchInterceptRules(url: String?): Boolean {
        val uri = url?.toUri()
        // Resolving with lookup enabled also fills routeCache or missCache as a side effect.
        return resolveRoute(uri, allowLookup = true, encodeUrl = false) != null
    }
}
