/*
 * Holds the product prefetch model, read lazily from the ProductPrefetchConfig service with
 * defaultConfig passed as the fallback.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.experiment.ProductLoadmoreConfigModel

/**
 * Product prefetch config holder.
 */
object PrefetchConfig {
    val defaultConfig: ProductLoadmoreConfigModel = ProductLoadmoreConfigModel(3, 0.8f, 3.0f, 8, 2)

    @JvmField
    val config = LazyProvider.lazy<ProductLoadmoreConfigModel> {
        InternalExperimentApi.getInstance()
            .getCepService("ProductPrefetchConfig")
            .getValueSafely<ProductLoadmoreConfigModel>(
                ProductLoadmoreConfigModel::class.java,
                PrefetchConfig.defaultConfig
            )
    }

    /**
     * Forces the lazy value, so the first call performs the service lookup.
     */
    fun getConfig(): ProductLoadmoreConfigModel = (config.value as ProductLoadmoreConfigModel)
}
