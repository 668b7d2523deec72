/*
 * Receives a downloaded bitmap for a nine-patch background, caches it softly under the thumb's
 * mUri, logs its size, and hands it to BackgroundImageLoader.showNinePatch with the view, scaling
 * options and runnable.
 */
package app.ui

import android.graphics.Bitmap
import android.view.View
import com.bytedance.android.live.base.model.ImageModel
import java.lang.ref.SoftReference

class NinePatchConsumer<T>(
    @JvmField val thumb: ImageModel,
    @JvmField val bgView: View,
    @JvmField val isAutoScale: Boolean,
    @JvmField val scaleLimit: Int,
    @JvmField val runnable: Runnable
) : Consumer2 {

    override fun accept(o: Any?) {
        TraceLogger.beginSection("NinePatchUtil@39c.loadNinePatchDrawable\$2")
        val bitmap = o as Bitmap?

        if (thumb.mUri != "" && bitmap != null) {
            BackgroundImageLoader.ninePatchCache.put(thumb.mUri, SoftReference(bitmap))
        }

        // Size is logged in KB, e.g. 409600 bytes gives 400.
        BackgroundImageLoader.logMemoryUsage(bitmap!!.byteCount / 1024, "network", thumb.uri)

        BackgroundImageLoader.showNinePatch(bitmap, bgView, isAutoScale, scaleLimit, runnable)

        TraceLogger.endSection("NinePatchUtil@39c.loadNinePatchDrawable\$2")
    }
}
