/*
 * Immutable preview-screen state bundling the image list, pager and animation flags, and the edit
 * model; updateSingleImageData optionally carries an index with a synthesis result, wrapped in
 * ConsumeOnce.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.ImageSynthesisResult
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

data class AutoCutImagePreviewSceneStates(
    val photoModeAutoCutImageData: List<SingleImageData>,
    val showShrinkViewPager: Boolean,
    val showViewPager: Boolean,
    val animateOnPreviewScaleDown: Boolean,
    val updateSingleImageData: ConsumeOnce<Pair<Int, ImageSynthesisResult>>?,
    val model: VideoPublishEditModel
)
