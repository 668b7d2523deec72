/*
 * Supplies the default AIGroupShotConfig that GroupShotBanner reads its thresholds from, exposed
 * through config by way of a lazy holder.
 */
package app.ui

import com.ss.android.ugc.aweme.exp.groupshot.AIGroupShotConfig
import com.ss.android.ugc.aweme.exp.groupshot.AIGroupShotFaceDetectParameters
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object GroupShotConfigDefaults {
    private val configLazy = IMLazy { defaultConfig }
    
    val config: AIGroupShotConfig
        get() = configLazy.value

    /**
     * 30 days converted to whole milliseconds is 2,592,000,000.
     */
    val defaultConfig = AIGroupShotConfig(
        true,
        AIGroupShotFaceDetectParameters(null, null, null),
        30.toDuration(DurationUnit.DAYS).inWholeMilliseconds,
        3, 5, 3, 20, 14, 14, 21, 30, 5, 14, 14, 21, 30, 5
    )
}
