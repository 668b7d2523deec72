/*
 * Holds a fixed all-false LiveEntranceConfig and a lazy that converts the AB-test config on first
 * access.
 */
package app.ui

import com.ss.android.ugc.aweme.ab.LiveEntranceConfig

object LiveEntranceConfigHolder {

    @JvmField
    val liveEntranceConfig: LiveEntranceConfig = LiveEntranceConfig(false, false, false, false)

    @JvmField
    val configLazy = lazy {
        AbTestManager.getInstance().getLiveEntranceConfig().toConfig()
    }

}
