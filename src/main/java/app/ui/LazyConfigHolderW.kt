/*
 * Caches, on first read, whether the stored female_region_info AB group equals 1.
 */
package app.ui

object LazyConfigHolderW {
    val configValue by lazy {
        com.ss.android.ugc.aweme.setting.AbModuleServiceImpl.INSTANCE.getFeatureConfig().getAbGroupBStored("female_region_info", 0) == 1
    }
}
