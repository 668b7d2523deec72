/*
 * Builds one non-independent cache configuration with maximum size 30 and expiry-day limits of 1;
 * deferredConfig lazily returns that same instance.
 */
package app.ui

import com.ss.android.ugc.tiktok.tools.performance.api.storage.ToolsCustomCacheConfig

object DefaultCacheConfigHolder {

    val config = ToolsCustomCacheConfig(
        shouldInjectTemplateDataLoader = true,
        useIndependentCache = false,
        maxCacheSize = 30,
        oldExpireDaysLimit = 1,
        largeExpireDaysLimit = 1,
        isValid = false
    )

    val deferredConfig by lazy {
        config
    }
}
