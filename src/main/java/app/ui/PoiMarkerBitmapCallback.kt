package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiDiscoveryCard
import java.lang.ref.SoftReference

/**
 * POI Marker Bitmap Loading Callback
 *
 * Center-crops the loaded bitmap to a square, caches the resulting drawable
 * through a SoftReference and hands it to the holder.
 */
class PoiMarkerBitmapCallback(
    card: PoiDiscoveryCard,
    private val holder: NearbyMapHolder,
    private val originalUrl: String,
    private val isSelected: Boolean,
    private val onBitmapReady: (Bitmap) -> Unit
) : BitmapLoadCallback {

    override fun onBitmapLoaded(bitmap: Bitmap?) {
        // A null bitmap is dropped: nothing is cached and the holder is not updated.
        if (bitmap == null) return

        // Calculate center-crop dimensions
        val resources = holder.context.resources
        val width = bitmap.width
        val height = bitmap.height
        // Square side is the shorter edge, e.g. 120x80 gives size 80 at offset (20, 0).
        val size = minOf(width, height)
        
        val xOffset = (width - size) / 2
        val yOffset = (height - size) / 2

        // Create Rounded Drawable
        val roundedBitmapDrawable: RoundedImageDrawable = RoundedImageDrawableImpl(
            resources, 
            Bitmap.createBitmap(bitmap, xOffset, yOffset, size, size)
        ).apply {
            // Rounds the square crop into a circle.
            makeCircular()
        }

        // Cache the drawable state
        MarkerTemplateCache.cache.put(originalUrl, SoftReference(roundedBitmapDrawable))

        // Hand the drawable to the holder
        holder.updateLayout(isSelected, roundedBitmapDrawable, onBitmapReady)
    }

    override fun onFailed(e: Throwable) {
    }

    override fun onProgress(progress: Float) {
    }

    override fun onCanceled() {
    }
}
