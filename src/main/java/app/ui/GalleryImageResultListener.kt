package app.ui

import android.net.Uri
import android.view.View
import com.ss.android.ugc.aweme.poi.detail.dishes.gallery.PoiRecommendDishesGalleryAssem
import com.ss.android.ugc.aweme.poi.detail.gallery.PoiRecommendDishesGalleryAbility

/**
 * Callback handler for a gallery image result.
 * Shows or hides the loading indicator and the photo view, then loads the image
 * into the photo view unless it already shows this image.
 *
 * @param position The position of the image in the gallery
 * @param imageUrl The URL of the image to load
 * @param galleryAssem The gallery assembly component that owns this callback
 */
class GalleryImageResultListener<T>(
    private val position: Int,
    private val imageUrl: Uri,
    private val galleryAssem: PoiRecommendDishesGalleryAssem,
) : ResultCallback26<T> {

    /**
     * Handle the callback result.
     * When result is false the loading indicator is shown and the photo view hidden,
     * otherwise the other way round; in both cases the image is loaded.
     *
     * @param result The result object, should be a Boolean
     */
    override fun onResult(result: T) {
        // 显示或隐藏进度条
        if (!(result as Boolean)) {
            galleryAssem.loadingView?.let { ViewUtils.setLoadingVisibility(it, View.VISIBLE) }
            galleryAssem.loadingView?.startLoading()
            galleryAssem.photoView?.let { ViewUtils.setImageVisibility(View.GONE, it) }
        } else {
            galleryAssem.loadingView?.let { ViewUtils.setLoadingVisibility(it, View.GONE) }
            galleryAssem.photoView?.let { ViewUtils.setImageVisibility(View.VISIBLE, it) }
        }

        // 加载图片
        val imageView = galleryAssem.photoView ?: return

        // The tag holds the URL as a string and marks which image this view expects; the bitmap
        // callback checks it again.
        val imageTag = imageUrl.toString()
        // A reload is skipped only when the view already has this URL and a drawable. A matching
        // tag with no drawable, for example after a failed load, loads again.
        if (imageView.tag == imageTag && imageView.drawable != null) {
            return
        }
        // 标记imageView正在加载图片
        imageView.tag = imageTag

        // With no container view, or no ability, imageUid is null and the request is still built
        // and sent.
        val containerView = galleryAssem.getContainerView()
        val poiDishesGalleryAbility = containerView?.let {
            AbilityRegistry.getAbility(
                AbilityScope.fromView(
                    it,
                    null
                ), PoiRecommendDishesGalleryAbility::class.java,
                null
            )
        }
        val imageUid = poiDishesGalleryAbility?.getImageUrl()

        val imageRequest = ImageRequestBuilder2("poi_gallery", "poi_gallery_image", null).apply {
            extraParams = ImageExtraParams(imageUid)
            uri = imageUrl
        }.build(UrlModelUtils.fromUri(imageUrl))
        imageRequest.options.context = imageView.context
        imageRequest.loadImage(GalleryBitmapCallback(imageView, imageTag, galleryAssem, position, imageUrl))
        // After 500 ms, the container's load progress starts for this position. This happens only
        // if the view is still attached, so a view recycled or removed in the meantime is skipped.
        ViewUtils.postDelayed(500L, MainThreadUtils.mainHandler) {
            if (!imageView.isAttachedToWindow()) {
                return@postDelayed
            }
            galleryAssem.progressManager?.getPhotoContainer(position)?.let { container ->
                container.onStartLoad()
            }
        }
    }
}
