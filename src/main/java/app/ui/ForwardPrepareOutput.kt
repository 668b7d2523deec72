/*
 * Holds the inputs of one forward prepare step: creative info, source media, config, screen size
 * and video path, plus two type codes that default to 1.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia

data class ForwardPrepareOutput(
    override val creativeInfo: CreativeInfo,
    override val sourceMedia: ForwardMedia,
    val forwardConfig: EnvironmentConfig,
    val screenSize: Pair<Int, Int>,
    val videoPath: String,
    val forwardType: Int = 1,
    val shareToStoryMediaType: Int = 1
) : ForwardDataWrapper {
    /**
     * The printed label is ForwardVideoDataWrapper, not this class's name, so logs show that
     * label.
     */
    override fun toString(): String =
        "ForwardVideoDataWrapper(creativeInfo=$creativeInfo, sourceMedia=$sourceMedia, " +
            "forwardConfig=$forwardConfig, screenSize=$screenSize, videoPath=$videoPath, " +
            "forwardType=$forwardType, shareToStoryMediaType=$shareToStoryMediaType)"
}
