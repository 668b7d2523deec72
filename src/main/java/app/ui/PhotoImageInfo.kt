/*
 * Holds a photo-mode image list with its smallest and largest aspect-ratio images, printed under
 * the name ImageInfo.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.PhotoModeImage

data class PhotoImageInfo(
    @JvmField val imageList: List<PhotoModeImage>,
    @JvmField val minAspectRatioImage: PhotoModeImage,
    @JvmField val maxAspectRatioImage: PhotoModeImage
) {
    override fun toString(): String =
        "ImageInfo(images=$imageList, minAspectRatioImage=$minAspectRatioImage, maxAspectRatioImage=$maxAspectRatioImage)"
}
