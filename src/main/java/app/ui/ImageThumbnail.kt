/*
 * Holds one item of the thumbnail strip: its path, size, URL model, item type and live-photo
 * settings. The two var fields are changed in place when thumbnails are resized.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode

data class ImageThumbnail(
    val path: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val urlModel: UrlModel? = null,
    val type: Int = ImageItemType.THUMBNAIL.type,
    var shouldAnimationOnBind: Boolean = false,
    var imageSizeMultiplier: Float = 1.0f,
    val isLivePhotoType: Boolean = false,
    val livePhotoPreviewMode: LivePhotoPreviewMode = LivePhotoPreviewMode.STATIC,
    val isPreview: Boolean = false
)
