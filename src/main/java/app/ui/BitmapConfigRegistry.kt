/*
 * Holds default visual-search bitmap settings: a config built from 720 and 95 under the default
 * network key, a zip model wrapping the same values under the "default" string, and a lazy
 * accessor that returns that zip model. configsByNetwork starts null and is mutable shared state.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.config.VisualSearchBitmapConfig
import com.ss.android.ugc.aweme.search.pages.visualsearch.config.VisualSearchZipBitmapModel

object BitmapConfigRegistry {

    val defaultConfigs = mapOf(
        NetworkQualityKey.KEY_DEFAULT to VisualSearchBitmapConfig(720, 95)
    )

    val defaultZipModel = VisualSearchZipBitmapModel(mapOf("default" to VisualSearchBitmapConfig(720, 95)))

    val zipModelLazy = LazyFactory.lazy {
        defaultZipModel
    }

    var configsByNetwork: Map<NetworkQualityKey, VisualSearchBitmapConfig>? = null
}
