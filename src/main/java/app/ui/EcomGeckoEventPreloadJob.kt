package app.ui

import com.ss.android.ugc.aweme.ecommerce.preload.gecko.settings.EcomGeckoPreloadConfigItem

/**
 * Preloads the given Gecko channels with the config.
 */
class EcomGeckoEventPreloadJob(
    val channels: Set<String>,
    val config: EcomGeckoPreloadConfigItem,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        // Passes the channel set straight to the preload manager with the config.
        EcomGeckoPreloadManager.preload(channels, config)
    }
}
