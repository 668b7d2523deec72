/*
 * Takes a schema and reads its landing_deeplink query value. If the search service recognises that
 * deeplink as a search schema, it asks the service to preload the deeplink's search results. A
 * preload is requested only when the deeplink's enter_method is in the configured set, or when its
 * do_preload_when_show value is exactly "1". Every Throwable is swallowed, so a bad URI or a
 * failing service call skips the preload and the trace section is still closed.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService

/**
 * Preloads the search result of the landing deeplink carried by a custom dot schema.
 */
class CustomDotSearchPreload(private val schema: String) : Runnable {
    override fun run() {
        TraceLogger.begin("CustomDotAssem@3d76.tryToDoSearchPreload\$1")
        try {
            val uri = UriProtector.parse(schema)

            // 从 uri 中获取 landing_deeplink 参数
            val landingDeeplink = NoAnchorBannerPlaceholder.getQueryParam(uri, "landing_deeplink")

            if (landingDeeplink != null) {
                val landingUri = UriProtector.parse(landingDeeplink)
                if (ServiceManager.get().getService(IEcomSearchService::class.java).isEcomSearchSchema(landingUri)) {
                    val enterMethod = NoAnchorBannerPlaceholder.getQueryParam(
                        landingUri,
                        "enter_method"
                    )

                    // 判断是否可以预加载
                    val shouldPreload = enterMethod in EcSearchEnterMethodsLazy.enterMethods.value || NoAnchorBannerPlaceholder.getQueryParam(
                        landingUri,
                        "do_preload_when_show"
                    ) == "1"

                    if (shouldPreload) {
                        // The raw landingDeeplink string is passed here, not the parsed
                        // landingUri, together with the TASK prefetch type.
                        ServiceManager.get().getService(IEcomSearchService::class.java).preloadSearchResult(
                            landingDeeplink,
                            PrefetchTaskType.TASK.value,
                            true
                        )
                    }
                }
            }
        } catch (_: Throwable) {
        }
        TraceLogger.end("CustomDotAssem@3d76.tryToDoSearchPreload\$1")
    }
}
