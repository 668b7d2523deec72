/*
 * Exposes the recommendation Lynx opt config read lazily from local settings; getConfig and
 * isOpenDynamicPartOnce both read it, while recomConfig is a separate default instance.
 */
package app.ui

import com.ss.android.ugc.aweme.search.service.ecom.ab.SearchRecomLynxOptConfig

object RecomLynxOptConfigHolder {
    /**
     * True only when enableOpenDynamicPartOnce equals 1.
     */
    @JvmStatic
    fun isOpenDynamicPartOnce(): Boolean {
        return getConfig().enableOpenDynamicPartOnce == 1

    }

    val lazyConfig = LazyFactoryK.lazy<SearchRecomLynxOptConfig> {
        SearchPlatformApi.get().requireService(ILocalSettings::class.java).searchRecomLynxOptConfig
    }

    @JvmStatic
    fun getConfig() = lazyConfig.value

    val recomConfig = SearchRecomLynxOptConfig()
}
