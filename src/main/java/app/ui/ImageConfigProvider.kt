/*
 * Merges image config entries with shared configMap entries, letting local fields win, and serves
 * the merged list only to callers whose id appears in serviceID. The list is cached in
 * adaptedConfigs unless ImageAdaptConfig.isInitialized is true, in which case it is rebuilt on
 * every call.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.image.EcomImageXConfigData
import com.ss.android.ugc.aweme.ecommerce.image.EcomImageXConfigModel

abstract class ImageConfigProvider {
    abstract fun getConfigData(): EcomImageXConfigData

    val adaptedConfigs: Lazy<List<EcomImageXConfigModel>> = lazy { adaptConfigs() }

    fun adaptConfigs(): List<EcomImageXConfigModel> {
        val data = getConfigData()
        return data.config.map { item ->
            var adaptedItem = item
            val key = item.key
            if (!key.isNullOrEmpty()) {
                for ((configKey, value) in data.configMap) {
                    // The merged model gets a null key, but later matches still test the key
                    // captured above. Because filled fields are kept, the first matching configMap
                    // entry supplies each missing field.
                    if (key.contains(configKey)) {
                        // 继承属性（本地优先）
                        adaptedItem = EcomImageXConfigModel(
                            null,
                            adaptedItem.scene ?: value.scene,
                            adaptedItem.page ?: value.page,
                            adaptedItem.default ?: value.default,
                            adaptedItem.origin ?: value.origin,
                            adaptedItem.template ?: value.template,
                            adaptedItem.quality ?: value.quality,
                            adaptedItem.format ?: value.format,
                            adaptedItem.operationType ?: value.operationType,
                            adaptedItem.width ?: value.width,
                            adaptedItem.lowWidth ?: value.lowWidth,
                            adaptedItem.highWidth ?: value.highWidth
                        )
                    }
                }
            }
            adaptedItem
        }
    }

    fun adaptedConfigsFor(s: String): List<EcomImageXConfigModel>? {
        // Null means serviceID does not contain s, which is distinct from an empty merged list.
        if (getConfigData().serviceID.contains(s)) {
            return if (ImageAdaptConfig.isInitialized) adaptConfigs() else adaptedConfigs.value
        }
        return null
    }
}
