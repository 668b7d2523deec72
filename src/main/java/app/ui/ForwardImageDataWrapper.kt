/*
 * Forward input for the image path: unlike the canvas wrapper, it holds image paths instead of
 * style or canvas info, and shareToStoryMediaType defaults to 3.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia

data class ForwardImageDataWrapper(
    override val creativeInfo: CreativeInfo,
    override val sourceMedia: ForwardMedia,
    val forwardConfig: ShareExtraBase,
    val screenSize: Pair<Int, Int>,
    val imagePath: List<String>,
    val forwardType: Int = 1,
    val shareToStoryMediaType: Int = 3,
) : ForwardInputData
