/*
 * Immutable forward input for the canvas path: it supplies creative info and source media as
 * ForwardInputData, plus forward config, canvas media info, an optional style result and screen
 * size, with integer fields defaulting to 0, 1 and 0.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia

data class ForwardCanvasDataWrapper(
    override val creativeInfo: CreativeInfo,
    override val sourceMedia: ForwardMedia,
    val forwardConfig: ShareExtraBase,
    val canvasMediaInfo: ForwardOnThisDayCallback,
    val styleConfig: PrepareResult?,
    val screenSize: Pair<Int, Int>,
    val originVideoAIGCLabelType: Int = 0,
    val forwardType: Int = 1,
    val shareToStoryMediaType: Int = 0,
) : ForwardInputData
