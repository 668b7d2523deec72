/*
 * Immutable snapshot of one photo-mode feed item's images, selected position and layout flags,
 * filled by PhotoModeInfoFactory.buildPhotoInfoData.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.PhotoModeImage

data class FeedPhotoInfoData(
    val awemeId: String,
    val hasMultiPhotos: Boolean,
    val pos: Int,
    val photoInfo: PhotoModeImage?,
    val photoInfos: List<PhotoModeImage>?,
    val minPhotoInfo: PhotoModeImage?,
    val maxPhotoInfo: PhotoModeImage?,
    val isTextFirst: Boolean,
    val isPhotoScale: Boolean,
    val eventType: String
)
