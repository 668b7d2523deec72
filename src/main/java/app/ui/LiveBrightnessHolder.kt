/*
 * Shares one LiveBrightnessConfig instance and a lazy accessor for its entity.
 */
package app.ui

import com.ss.android.ugc.aweme.ttlive.settings.LiveBrightnessConfig

object LiveBrightnessHolder {
    val brightnessConfig = LiveBrightnessConfig()
    val configLazy = LazyFactory2.create(LazyMode.NONE) { brightnessConfig?.entity }
}
