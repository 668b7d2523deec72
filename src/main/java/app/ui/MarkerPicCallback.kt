/*
 * Forwards a loaded bitmap, paired with its model, to an optional listener.
 */
package app.ui

import android.graphics.Bitmap

internal class MarkerPicCallback(private val model: PoiCampaignMarkerModel, private val onLoaded: ((PoiCampaignMarkerModel, Bitmap) -> Unit)?) : BitmapCallback12 {

    override fun onBitmapLoaded(bitmap: Bitmap?) {
        val it = bitmap
        // A null bitmap, cancellation, failure or progress never reaches onLoaded.
        if (it == null) return
        onLoaded?.invoke(model, it)
    }

    override fun onCanceled() {
    }

    override fun onFailed(throwable: Throwable) {
    }

    override fun onProgress(progress: Float) {
    }
}
