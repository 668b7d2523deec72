/*
 * Keeps a default SearchMiddleLynxFallbackOptConfig plus one read lazily from local settings the
 * first time lazyConfig is used.
 */
package app.ui

import com.ss.android.ugc.aweme.search.common.config.SearchMiddleLynxFallbackOptConfig

object FallbackOptConfigHolder {
    val defaultConfig = SearchMiddleLynxFallbackOptConfig()

    val lazyConfig = LazyFactoryK.lazy<SearchMiddleLynxFallbackOptConfig> {
        SearchPlatformApi.get().requireService(ILocalSettings::class.java).getLocalSettings.getSearchMiddleFallbackValue()
    }
}
