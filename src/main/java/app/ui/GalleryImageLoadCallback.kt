/*
 * Handles the file-resolve result for one gallery page. On failure it shows and starts the status
 * view, hides the image container and, when the checks below pass, starts a cropped-image load. On
 * success it hides the status view and shows the container. On either result it then starts
 * loading the original image from the uri, passing the same position, uri, views and adapter on to
 * GalleryImageFlaggingCallback.
 */
package app.ui

import android.net.Uri

class GalleryImageLoadCallback<T>(val position: Int, val uri: Uri, val progressView: StatusView, val container: AnimatableContainer, val adapter: PoiGalleryPagerAdapter) : ResultCallback26 {
    override fun onResult(success: Any) {
        // success must be a Boolean, because this cast throws for any other type.
        val isSuccess = success as Boolean
        if (!isSuccess) {
            // Visibility values 0 and 8 match View.VISIBLE and View.GONE.
            ViewUtils2.setViewVisibility(progressView, 0)
            progressView.startLoading()
            ViewUtils2.setVisibilityOf(8, container)

            // 裁剪
            val imageModel = adapter.imageModels?.let { CollectionUtil.getItem(position, it) }
            val cropUrl = imageModel?.cropUrl
            val originImageModel = adapter.imageModels?.let { CollectionUtil.getItem(position, it) }
            val originUrl = originImageModel?.originUrl

            newStringBuilder()
                .append("is_same: ")
                .append((originUrl == uri.toString()))
                .toText()

            // The crop load runs only when the item at position has a non-empty cropUrl, the
            // resolved uri equals that item's originUrl, the adapter has not set skipCrop, and
            // FeatureSetting35's value is 1. For example, a uri that differs from originUrl skips
            // cropping.
            if (StringUtils3.isNotEmpty(cropUrl) && originUrl == uri.toString() && !adapter.skipCrop && (FeatureSetting35.lazyInit.value as Number).toInt() == 1) {
                val cropImageRequestConfig = ImageRequestConfig("poi_gallery", "poi_gallery_crop_image", null)
                // The POI id goes into the request extras only when it is non-null and non-empty.
                adapter.poiId?.let { poiId ->
                    if (StringUtils3.isNotEmpty(poiId)) {
                        cropImageRequestConfig.extra = ImageExtraParams(null, null, null, poiId)
                    }
                }
                val cropImageLoader = cropImageRequestConfig.load(cropUrl)
                // Both loaders in this callback take the adapter's hostContext as their context.
                cropImageLoader.options.context = adapter.hostContext
                cropImageLoader.startLoad(
                    GalleryBitmapLoadCallback(position, uri, progressView, container, adapter),
                )
            }
        } else {
            ViewUtils2.setViewVisibility(progressView, 8)
            ViewUtils2.setVisibilityOf(0, container)
        }

        // This runs after both branches, so the original image is always requested, even after a
        // crop load has been started.
        val originImageRequestConfig = ImageRequestConfig("poi_gallery", "poi_gallery_image", null)
        originImageRequestConfig.uri = uri
        val originImageLoader = originImageRequestConfig.loadFrom(ImageRequestFactory.fromUri(uri))
        originImageLoader.options.context = adapter.hostContext
        originImageLoader.startLoad(
            GalleryImageFlaggingCallback(position, uri, progressView, container, adapter),
        )
    }
}
