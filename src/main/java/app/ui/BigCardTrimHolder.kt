/*
 * Holds a fixed BigCardTrimConfig(1) and a deferred provider that fetches that config from
 * SettingsManager.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.experiment.BigCardTrimConfig

object BigCardTrimHolder {

    val bigCardTrimConfig = BigCardTrimConfig(1)
    val bigCardTrimConfigProvider = LazyFactory2.createDeferred {
        SettingsManager.instance().getValueSafely(
            BigCardTrimConfig::class.java
        )
    }
}
