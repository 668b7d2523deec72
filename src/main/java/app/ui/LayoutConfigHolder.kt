/*
 * Loads LayoutConfig from settings once on first access, passing an all-null default, and caches
 * it for later reads.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.ab.LayoutConfig

object LayoutConfigHolder {

    val defaultConfig = LayoutConfig(null, null, null, null)

    private val lazyConfig by lazy {
        AbsSettingsManager.INSTANCE.getValueSafely(
            LayoutConfig::class.java,
            defaultConfig
        ) as LayoutConfig
    }

    val config get() = lazyConfig

    /**
     * A null improveEnable is treated as false.
     */
    val isImproveEnabled: Boolean
        get() = lazyConfig.improveEnable ?: false
}
