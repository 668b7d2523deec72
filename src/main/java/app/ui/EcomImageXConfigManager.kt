/*
 * Reads the config data once, when the object is initialized, from the primary settings provider
 * under "ecom_imagex_config", and falls back to a fresh default when that returns null. It also
 * holds an ordered provider list that includes itself, two 50-entry LRU caches, and a resolver
 * built on first use.
 */
package app.ui

import android.util.LruCache
import com.ss.android.ugc.aweme.ecommerce.image.EcomImageXConfigData
import com.ss.android.ugc.aweme.ecommerce.image.EcomImageXConfigModel

object EcomImageXConfigManager : ImageConfigProvider() {
    private val config: EcomImageXConfigData = EcomImageXConfigData().let { defaultData ->
        SettingsProvider.getPrimaryProvider().getConfig(EcomImageXConfigData::class.java, defaultData, "ecom_imagex_config", true) ?: defaultData
    }

    override fun getConfigData(): EcomImageXConfigData = config

    val configList: List<ImageConfigProvider> = listOf(
        EcomImageXConfigBase, EcomImageXConfigExt1, EcomImageXConfigExt2,
        EcomImageXConfigExt3, EcomImageXConfigExt4, EcomImageXConfigExt5,
        EcomImageXConfigExt6, EcomImageXConfigExt7, EcomImageXConfigExt8,
        EcomImageXConfigExt9, EcomImageXConfigExt10, this, EcomImageXConfigExtra, EcomImageXConfigExtra1
    )

    val cacheFlags = LruCache<String, Boolean>(50)
    val modelCache = LruCache<String, EcomImageXConfigModel>(50)

    val configResolver by lazy { ImageConfigResolver() }
}
