/*
 * Holds one immutable snapshot of image data, editing handles, creative and publish models, and
 * events wrapped in ConsumeOnce. The nullable handles, events and mask view can be absent.
 * imageModeData, imageEditTempModel, creativeInfo, creativeModel, diContainer, editModel and
 * stickerShow are always set.
 */
package app.ui

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * Because this is a data class, changing one value means building a new instance with copy.
 * Equality compares every field, including the event wrappers and the view.
 */
data class CommentImageEditPreviewUIStates(
    val imageData: SingleImageData?,
    val imageModeData: ImageAlbumData,
    val imageEditTempModel: StickerItemCollection,
    val imagePresenter: ImageFilterController?,
    val nleEditor: LiveData<EditorState3>?,
    val nleModelManager: EditState4?,
    val creativeInfo: CreativeInfo,
    val creativeModel: CreativeModel,
    val diContainer: DiContainer,
    val editModel: VideoPublishEditModel,
    val changeSurfaceVisible: ConsumeOnce<Boolean>?,
    val nleLoadAndShowEvent: ConsumeOnce<Any>?,
    val nleTransformClipEvent: ConsumeOnce<CanvasSettingsParams>?,
    val refreshEditDate: ConsumeOnce<Unit>?,
    val updateNleModelEvent: ConsumeOnce<Any>?,
    val updateMaskViewEvent: ConsumeOnce<Bitmap>?,
    val updatePreviewLayoutEvent: ConsumeOnce<Unit>?,
    val refreshVEEvent: ConsumeOnce<Unit>?,
    val stickerShow: ConsumeOnce<Boolean>,
    val maskView: CropFrameView?
)
