/*
 * Supplies two preload settings models built with the same arguments; configLazy creates its model
 * only on first access.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.settings.EcMallPreloadOptConfigModel

// PreloadOptConfig
object PreloadOptConfig {
    val defaultConfig = EcMallPreloadOptConfigModel(false, null, null, null)
    val configLazy = lazy { EcMallPreloadOptConfigModel(false, null, null, null) }
}
