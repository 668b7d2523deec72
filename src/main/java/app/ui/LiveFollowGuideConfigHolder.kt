/*
 * Resolves the live follow guide frequency-control config lazily, once per process, from the AB
 * test service.
 */
package app.ui

import com.ss.android.ugc.aweme.ab.LiveFollowGuideFrequencyControlConfig

object LiveFollowGuideConfigHolder {
    val defaultConfig = LiveFollowGuideFrequencyControlConfig(10, 24, 7, 28)

    val config: LiveFollowGuideFrequencyControlConfig by lazy {
        // runCatching turns any exception from the service lookup into a failure, so getOrDefault
        // yields defaultConfig.
        defaultConfig.runCatching {
            ServiceManager.get().getService(IAbTestService::class.java)
                .getValueSlowly(
                    AbTestEvent.LIVE_FOLLOW_GUIDE_FREQUENCY_CONTROL,
                    LiveFollowGuideFrequencyControlConfig::class.java
                )
        }.getOrDefault(defaultConfig)
    }
}
