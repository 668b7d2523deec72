/*
 * Holds one fixed affinity setting and exposes it through a lazy value that always resolves to it.
 */
package app.ui

import com.ss.android.ugc.aweme.affinity.setting.AffinityConfig

object AffinityConfigHolder {
    val defaultConfig = AffinityConfig(true, 86400L)

    val config: Lazy<AffinityConfig> =
        lazy {
            defaultConfig
        }
}
