/*
 * Turns the subclass's raw adapt-size config data into a list of models. Each entry whose keys
 * contain a configMap key inherits any missing field from that shared entry. Subclasses supply the
 * data. adaptedConfigs computes the merged list once, on first access, while adaptConfigs rebuilds
 * it on every call.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.image.adapt.EcomImageAdaptSizeConfigData
import com.ss.android.ugc.aweme.ecommerce.image.adapt.EcomImageAdaptSizeConfigModel

abstract class AdaptSizeConfigProvider {
    abstract fun getConfigData(): EcomImageAdaptSizeConfigData

    /**
     * Computed once, so later changes to what getConfigData returns are not seen through this
     * value.
     */
    val adaptedConfigs: Lazy<List<EcomImageAdaptSizeConfigModel>> = lazy { adaptConfigs() }

    fun adaptConfigs(): List<EcomImageAdaptSizeConfigModel> {
        val data = getConfigData()
        return data.configs.map { item ->
            var adaptedItem = item
            val key = item.keys
            if (!key.isNullOrEmpty()) {
                for ((configKey, value) in data.configMap) {
                    // Matches are merged in configMap iteration order, and fields that are already
                    // filled are kept, so the first matching entry wins: a null width with a first
                    // match of 100 and a second of 200 gives 100.
                    if (key.contains(configKey)) {
                        // 继承属性（本地优先）
                        adaptedItem = EcomImageAdaptSizeConfigModel(
                            adaptedItem.keys ?: value.keys,
                            adaptedItem.scene ?: value.scene,
                            adaptedItem.scenes ?: value.scenes,
                            adaptedItem.adaptTemplate ?: value.adaptTemplate,
                            adaptedItem.width ?: value.width,
                            adaptedItem.widthStages ?: value.widthStages,
                            adaptedItem.adaptType ?: value.adaptType,
                            adaptedItem.screenAdaptType ?: value.screenAdaptType,
                            adaptedItem.screenWidthStages ?: value.screenWidthStages,
                            adaptedItem.configScreenWidthStages ?: value.configScreenWidthStages,
                            adaptedItem.adaptStrategy ?: value.adaptStrategy
                        )
                    }
                }
            }
            adaptedItem
        }
    }
}
