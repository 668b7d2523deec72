/*
 * Bundles the inputs and callbacks for one cover extraction: the edit model, optional editor
 * state, size, output format and quality, and listeners for start, bitmaps, success, errors and
 * image-cover finish.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.editSticker.model.EffectTextModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * timeStamp defaults to the model's cover start time times 1000, truncated, so 1.25 becomes 1250;
 * width and height of -1 leave the size unset.
 */
data class CoverExtractionRequest(
    val model: VideoPublishEditModel,
    var veEditor: EditorState3? = null,
    val scene: Int = 1000,
    val savePath: String? = null,
    val timeStamp: Int = (model.videoCoverStartTm * 1000).toInt(),
    var width: Int = -1,
    val height: Int = -1,
    val quality: Int = 60,
    val format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
    val useAI: Boolean = false,
    var bachTask: AlgorithmConfigBachTask? = null,
    var bitmapGenerator: BitmapGenerator? = null,
    var smartCoverCount: Int? = null,
    val getCoverWithoutSeek: Boolean = false,
    val converter: ((Bitmap) -> Bitmap)? = null,
    val extractFromVideoFile: Boolean = false,
    val fromDraftList: Boolean = false,
    val effectTextModel: EffectTextModel? = null,
    val onStart: (() -> Unit)? = null,
    val bitmapListener: ((Bitmap) -> Unit)? = null,
    val successListener: CoverCallback? = null,
    val errorListener: ErrorListener3? = null,
    val onImageCoverFinish: ((Bitmap, Boolean) -> Unit)? = null,
)
