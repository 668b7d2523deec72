/*
 * Reads the review gallery experiment config through a lazy holder. Its default has zero numbers
 * and null fields. It reports whether enableUiOptimize equals 1.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.ab.SeaReviewGalleryOptimizeConfigModel

object ReviewGalleryConfig {

    private val configLazy = lazyValue<SeaReviewGalleryOptimizeConfigModel> {
        ECAb.value<SeaReviewGalleryOptimizeConfigModel>(
            SeaAbKey.reviewGalleryModel,
            defaultConfig
        )
    }

    private val defaultConfig = SeaReviewGalleryOptimizeConfigModel(0, 0, 0, null, 0, null, null, null, null, null)

    fun getConfigModel() = configLazy.getValue()

    fun isUiOptimizeEnabled(): Boolean {
        return getConfigModel()?.enableUiOptimize == 1
    }

}
