package app.ui

import com.ss.android.ugc.aweme.ecommerce.preload.gecko.settings.EcomGeckoPreloadConfigItem

/**
 * Preloads the Gecko channels listed for a route.
 */
class EcomGeckoRoutePreloadJob(
    val paths: List<String>,
    val config: EcomGeckoPreloadConfigItem,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        // Duplicate paths collapse into one set entry before preloading.
        EcomGeckoPreloadManager.preload(ListUtils10.toSet(paths), config)
    }
}
