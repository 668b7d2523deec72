/*
 * Builds an independent-cache configuration whose maximum size comes from
 * CacheSizeSettings.maxCacheSize(), with expiry-day limits of 100; deferredConfig lazily returns
 * that same instance.
 */
package app.ui

import com.ss.android.ugc.tiktok.tools.performance.api.storage.ToolsCustomCacheConfig

object MusicCacheConfigHolder {

    val config = ToolsCustomCacheConfig(
        shouldInjectTemplateDataLoader = true,
        useIndependentCache = true,
        maxCacheSize = CacheSizeSettings.maxCacheSize(),
        oldExpireDaysLimit = 100,
        largeExpireDaysLimit = 100,
        isValid = false,
    )

    val deferredConfig by lazy {
        config
    }

}
