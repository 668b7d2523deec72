/*
 * A fixed default camera config is built once at object init, and getConfig hands out that same
 * instance through a lazy wrapper.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AiSelfCameraConfig
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AiSelfCameraDetectRange
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.CenterRange
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.DetectRange

object AiSelfCameraDefaults {

    /**
     * The three detect ranges share their first two bounds and differ only in the third: -10..10,
     * 10..20 and -20..-10.
     */
    val config = AiSelfCameraConfig(
        AiSelfCameraDetectRange(
            DetectRange(-8F, 8F),
            DetectRange(-6F, 6F),
            DetectRange(-10F, 10F),
        ),
        AiSelfCameraDetectRange(
            DetectRange(-8F, 8F),
            DetectRange(-6F, 6F),
            DetectRange(10F, 20F),
        ),
        AiSelfCameraDetectRange(
            DetectRange(-8F, 8F),
            DetectRange(-6F, 6F),
            DetectRange(-20F, -10F),
        ),
        CenterRange(
            DetectRange(0.35F, 0.65F),
            DetectRange(0.3F, 0.7F),
        ),
        DetectRange(0.35F, 0.55F),
        true
    )

    /**
     * This wraps a value that is already built, so the first access does no extra work.
     */
    val configLazy: Lazy<AiSelfCameraConfig> = lazy { config }

    fun getConfig(): AiSelfCameraConfig = configLazy.value
}
