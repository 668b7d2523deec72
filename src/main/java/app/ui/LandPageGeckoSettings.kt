/*
 * Supplies gecko optimize settings, read once on first access, with built-in defaults passed to
 * the reader.
 */
package app.ui

import com.ss.android.ugc.aweme.ad.preload.settings.LandPageGeckoOptimizeStrategyModel

object LandPageGeckoSettings {

    val defaultSettings = LandPageGeckoOptimizeStrategyModel(false, 10L, false)

    val lazySettings = LazyFactory2.lazy { LandPageGeckoSettingsReader.read(defaultSettings) }
}
