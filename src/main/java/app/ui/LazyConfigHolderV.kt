/*
 * Caches, on first read, whether the stored AB group for no_ip_region equals 1.
 */
package app.ui

object LazyConfigHolderV {
    val configValue by lazy {
        com.ss.android.ugc.aweme.setting.AbModuleServiceImpl.INSTANCE.getFeatureConfig().getAbGroupBStored("no_ip_region", 0) == 1
    }
}
