/*
 * Loads the timing config on the first getConfig call, falling back to DEFAULT when loading
 * throws.
 */
package app.ui

import com.ss.android.ugc.aweme.outreach.signal.model.OutreachTimingConfig

object OutreachTimingConfigProvider {

    private val configLazy by lazy {
        runCatching {
            SettingGroupInternal.group(OutreachTimingConfig::class.java)
        }.getOrElse {
            DEFAULT
        }
    }

    val DEFAULT = OutreachTimingConfig(null)

    fun getConfig(): OutreachTimingConfig {
        return configLazy
    }
}
