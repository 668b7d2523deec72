/*
 * Keeps a default AutoConcurrencyConfig plus one read lazily from local settings on first use; the
 * `!!` makes that first read throw if the setting is absent.
 */
package app.ui

import com.ss.android.ugc.aweme.search.lynx.core.config.AutoConcurrencyConfig

object AutoConcurrencyConfigHolder {
    val defaultConfig = AutoConcurrencyConfig()

    val lazyConfig = LazyFactoryK.lazy<AutoConcurrencyConfig> {
        SearchPlatformApi.get().requireService(ILocalSettings::class.java).autoConcurrencyConfig!!.getConfig()
    }
}
