/*
 * Exposes two fake-writing limits from an AB config, with defaults of 3 and 7.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.impl.exp.FakeWritingConfig

object FakeWritingConfigHolder {

    private val defaultConfig = FakeWritingConfig(
        maxInteractionRecordSize = 3,
        maxFakeWriteDays = 7
    )

    private val lazyConfig = lazy {
        injectGet<IABManager>().getValueSafely(
            FakeWritingConfig::class.java,
            defaultConfig
        ) as FakeWritingConfig
    }

    /**
     * These eager vals force the lookup when the object initialises, and the values never refresh
     * afterwards.
     */
    val maxInteractionRecordSize = lazyConfig.value.maxInteractionRecordSize

    val maxFakeWriteDays = lazyConfig.value.maxFakeWriteDays
}
