/*
 * Supplies one bag-list optimization config for the object's lifetime: the remote setting is read
 * once, on first access, and the all-disabled default is used when the lookup returns null or
 * throws.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.settings.AnchorLiveBagListOptConfig

object BagListOptConfigHolder {

    /**
     * Every optimization flag is off; only the sort cache size is set, to 2000.
     */
    val DEFAULT_CONFIG = AnchorLiveBagListOptConfig(
        enableBagListSort = false,
        enableBagListCacheOptimize = false,
        enableOldBagListOptimize = false,
        enableAnchorSortRWLock = false,
        enableAnchorSortOptOpt = false,
        enableBagProductAnchorNotUpdatePrice = false,
        sortCacheMaxSizeParam = 2000
    )

    val configLazy: Lazy<AnchorLiveBagListOptConfig> = lazy {
        try {
            LiveSettingsManager.getInstance()
                .getSettingValue(AnchorLiveBagListOptConfig::class.java, "anchor_live_bag_list_opt_config")
                ?: DEFAULT_CONFIG
        } catch (ex: Throwable) {
            DEFAULT_CONFIG
        }
    }

    fun getConfig(): AnchorLiveBagListOptConfig = configLazy.value
}
