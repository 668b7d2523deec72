/*
 * Waits a configurable delay, then registers a Lynx preload route and a memory-reuse cache policy
 * for anchor landing pages, and finally dispatches a preload for the given schema. Settings come
 * from the preload and reuse models of the landing-page config. Each missing field falls back to a
 * default. The route must be registered before the schema dispatch, and the trace is opened at the
 * start and closed only after that dispatch.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.config.CCAnchorLandingPageSparkOptConfig
import kotlinx.coroutines.delay

suspend inline fun initPreloadAndReUseSpark(context: Context?, schema: String?) {
    TraceLogger.begin("CapcutAnchorSparkPreloadUtil@bde2.initPreloadAndReUseSpark$2")
    // The delay is preloadTimeInSeconds times 1000, so a value of 3 waits 3000 ms; a missing model
    // or field waits 1000 ms.
    delay(CCAnchorLandingPageSparkOptConfig.getPreloadModel()?.preloadTimeInSeconds?.times(1000L) ?: 1000L)
    LynxPreloader.registerRoute(
        SparkRouteConfig().apply {
            preloadEnabled = SparkSessionProvider.isPreloadEnabled()
            key = SparkSessionProvider.getSessionKey()
            maxCount = CCAnchorLandingPageSparkOptConfig.getPreloadModel()?.volumn ?: Int.MAX_VALUE
            minVersion = CCAnchorLandingPageSparkOptConfig.getPreloadModel()?.expiredTimeInSeconds ?: -1
            keyComparator = { url, preloadUrl ->
                mainLooperTryCatch { url == Uri.parse(preloadUrl).buildUpon().clearQuery().build().toString() } ?: false
            }
            routeFactory = { url ->
                when {
                    // A SparkContext is built only for URLs without a bullet_enable_preload query
                    // parameter; any URL carrying it gets null.
                    Uri.parse(url).queryParameterNames.contains("bullet_enable_preload").not() -> SparkContext().apply {
                        setUrl(url)
                    }

                    else -> null
                }
            }
            whitelist = CCAnchorLandingPageSparkOptConfig.getPreloadModel()?.allowSchemaList
                ?: CCAnchorLandingPageSparkOptConfig.defaultAllowSchemaList
            blacklist = CCAnchorLandingPageSparkOptConfig.getPreloadModel()?.denySchemaList
                ?: CCAnchorLandingPageSparkOptConfig.defaultDenySchemaList
            flagB = false
            hasFallback = true
        },
        false
    )

    CacheManager.configure(
        CacheConfig().apply {
            // Reuse is on only when the device gate passes, context is non-null and the memory
            // percent is strictly above the threshold (0.07 if unset); an equal value disables it.
            enabled = if (SparkDeviceGate.isEnabled() && context != null) {
                CCAnchorLandingPageSparkOptConfig.getMemoryPercent(context) > (CCAnchorLandingPageSparkOptConfig.getReUseModel()?.enableConfig?.androidMemoryPercent ?: 0.07)
            } else {
                false
            }
            volume = CCAnchorLandingPageSparkOptConfig.getReUseModel()?.volumn ?: Int.MAX_VALUE
            biz = CCAnchorLandingPageSparkOptConfig.getReUseModel()?.biz ?: "capcut_anchor_biz"
            expiredTimeInSeconds = CCAnchorLandingPageSparkOptConfig.getReUseModel()?.expiredTimeInSeconds ?: -1
            // Null or empty URLs are rejected before the Lynx reuse check runs.
            cache = { url, options, label ->
                url?.isNotEmpty() == true && allowsLynxMemoryReuse(url, options, label)
            }
            whitelist = CCAnchorLandingPageSparkOptConfig.getReUseModel()?.allowSchemaList
                ?: CCAnchorLandingPageSparkOptConfig.defaultAllowSchemaList
            blacklist = CCAnchorLandingPageSparkOptConfig.getReUseModel()?.denySchemaList
                ?: CCAnchorLandingPageSparkOptConfig.defaultDenySchemaList
            // Marks a URL as labelled unless spark_perf_biz equals capcut_anchor_biz, so a URL
            // without that parameter is also labelled.
            label = {
                val perfBiz = Uri.parse(it)?.getQueryParameter("spark_perf_biz")
                (perfBiz == "capcut_anchor_biz").not()
            }
        },
        false
    )

    // Null or empty schemas are skipped, so only the route and cache setup take effect.
    if (schema?.isNotEmpty() == true) {
        SparkPreloadDispatcher.dispatch(schema, context)
    }
    TraceLogger.end("CapcutAnchorSparkPreloadUtil@bde2.initPreloadAndReUseSpark$2")

}
