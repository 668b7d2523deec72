/*
 * Handles a marker image load. On failure it falls back to the plain marker. On success it rounds
 * the bitmap, caches it under the key behind a soft reference, and shows it as the marker icon.
 */
package app.ui

import android.graphics.Bitmap
import android.view.View
import com.ss.android.ugc.aweme.poi.PoiData
import java.lang.ref.SoftReference

class PoiBitmapLoadCallback(val owner: PoiMapMarkerView, val key: String, val poiData: PoiData, val callback: (View) -> Unit) :
    BitmapCallback12 {

    override fun onCanceled() {
    }

    override fun onFailed(e: Throwable?) {
        owner.showMarker(poiData, callback)
    }

    override fun onProgress(f: Float) {
    }

    override fun onBitmapLoaded(bitmap: Bitmap?) {
        // A null bitmap shows no marker at all, unlike a failure.
        if (bitmap == null) {
            return
        }
        val icon = PoiMapMarkerView.createRoundedIcon(owner.context, bitmap)
        PoiMarkerIconCache.put(key, SoftReference(icon))
        owner.showIconMarker(poiData, icon, callback)
    }
}
