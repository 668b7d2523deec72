/*
 * Resolves the custom config for an outreach type from a lazily provided ability config, and uses
 * that lookup to decide whether client local storage covers a given outreach.
 */
package app.ui

import com.ss.android.ugc.aweme.outreach.frequency.config.CommonFrequencyAbilityConfig
import com.ss.android.ugc.aweme.outreach.frequency.config.CustomConfig
import com.ss.android.ugc.aweme.report.OutreachInfo

internal object OutreachConfigHelper {
    val configHolder: DeferredValue2<CommonFrequencyAbilityConfig?> =
        LazyFactory2.lazyValue(CommonFrequencyAbilityConfigProvider())
    fun findCustomConfig(outreachType: String?): CustomConfig? {
        if (outreachType == null) return null
        val provider = configHolder.value
        // The first config with a matching type wins, and later duplicates are ignored.
        return provider?.customConfigs?.firstOrNull { it.outreachType == outreachType }
    }
    fun isClientStorageEnabled(outreachInfo: OutreachInfo?): Boolean {
        if (outreachInfo == null) return false
        val config = findCustomConfig(outreachInfo.outreachType)
        // The storage switch must be on and the outreach key must be listed in storageKeys; a null
        // at any level gives false.
        return config?.abilities?.clientLocalStorage?.enable == true &&
                (config?.abilities?.clientLocalStorage?.storageKeys?.contains(outreachInfo.outreachKey) == true)
    }
}
