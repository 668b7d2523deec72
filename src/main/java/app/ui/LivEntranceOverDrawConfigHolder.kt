/*
 * Caches the over-draw config: configLazy reads and converts the AB-test value on the first
 * getOverDrawConfig call, then returns that same value.
 */
package app.ui

import com.ss.android.ugc.aweme.ab.LivEntranceOverDrawConfig

object LivEntranceOverDrawConfigHolder {

    @JvmField
    val defaultConfig: LivEntranceOverDrawConfig = LivEntranceOverDrawConfig(0, 0)

    @JvmField
    val configLazy = lazy {
        AbTestManager.getInstance().getLivEntranceOverDrawConfig().toConfig()
    }

    @JvmStatic
    fun getOverDrawConfig(): LivEntranceOverDrawConfig = configLazy.value

}
