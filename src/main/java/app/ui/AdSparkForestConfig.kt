/*
 * Supplies the Forest flag set, all six flags false, which config reads through configLazy's
 * value.
 */
package app.ui

import com.ss.android.ugc.aweme.ad.experiment.AdHybridForestData

object AdSparkForestConfig {
    val defaultConfig = AdHybridForestData(false, false, false, false, false, false)
    val configLazy = LazyFactory.create { defaultConfig }
    val config
        get() = configLazy.value
}
