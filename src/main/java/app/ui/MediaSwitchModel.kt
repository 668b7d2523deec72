/*
 * Bundles the inputs of a media switch: the image data, the creative model and optional editing
 * state.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData

/**
 * videoLength defaults to -1 and operation to a state built from null, so callers may omit them.
 */
data class MediaSwitchModel(
    val singleImageData: SingleImageData,
    val imageModeData: ImageAlbumData,
    val creativeModel: CreativeModel,
    val videoLength: Int = -1,
    val editor: DraftSession?,
    val nleModelManager: PhotoModeEditState? = null,
    val operation: MediaOperationState = MediaOperationState(null)
)
