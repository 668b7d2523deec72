package app.ui

import android.graphics.Bitmap
import android.net.Uri
import com.ss.android.ugc.aweme.poi.detail.dishes.gallery.PoiRecommendDishesGalleryAssem

/**
 * Callback handler for bitmap loading in gallery images.
 * This class handles the bitmap loading result and updates the ImageView accordingly.
 *
 * @param imageView The ImageView to display the loaded bitmap
 * @param imageTag The tag of the ImageView to verify it's still the same image
 * @param galleryAssem The gallery assembly component that owns this callback
 * @param position The position of the image in the gallery
 * @param imageUrl The URL of the image being loaded
 */
class GalleryBitmapCallback(
    private val imageView: AnimatableContainer,
    private val imageTag: String,
    private val galleryAssem: PoiRecommendDishesGalleryAssem,
    private val position: Int,
    private val imageUrl: Uri,
) : BitmapLoadCallback() {

    /**
     * Called when bitmap is successfully loaded.
     * Sets the bitmap to the ImageView and notifies the gallery assembly.
     *
     * @param bitmap The loaded bitmap
     */
    override fun onBitmapLoaded(bitmap: Bitmap) {
        // The result is dropped if the view's tag has since changed to another URL. This stops a
        // slow earlier load from overwriting a newer image or being reported for the wrong
        // position.
        if (imageView.tag != imageTag) return
        imageView.setImageBitmap(bitmap);
        // On success, true and the bitmap are reported with a null URL.
        galleryAssem.onImageLoaded(
            position,
            true,
            bitmap,
            null
        )
    }

    /**
     * Called when bitmap loading fails.
     * Notifies the gallery assembly about the failure.
     *
     * @param error The error that occurred during loading
     */
    override fun onFailed(error: Throwable?) {
        // The same stale-tag rule applies on failure. In that case the URL is reported and the
        // bitmap is null.
        if (imageView.tag != imageTag) return
        galleryAssem.onImageLoaded(
            position,
            false,
            null,
            imageUrl
        )
    }
}
