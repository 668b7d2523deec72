/*
 * Adapts a bitmap-load result to an ImageView, showing and optionally caching the bitmap only
 * while the view's tag still equals the expected tag, so a rebound view never gets a stale image.
 */
package app.ui

import android.graphics.Bitmap
import android.util.Size
import android.widget.ImageView
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel

class BitmapViewCallback(
    private val view: ImageView,
    private val tag: String,
    private val cache: Boolean,
    private val model: MediaModel,
    private val size: Size,
    private val callback: (Bitmap?, Throwable?) -> Unit
) : (Bitmap?, Throwable?) -> Unit {
    override fun invoke(bitmap: Bitmap?, e: Throwable?) {
        // With a null bitmap or a changed tag, the callback gets null even if a bitmap loaded. Any
        // error is logged in both cases.
        if (view.tag == tag && bitmap != null) {
            // cache
            if (cache) {
                ImageLoader.cacheBitmap(model, size, bitmap)
            }

            // set UI
            view.setImageBitmap(bitmap)
            callback.invoke(bitmap, e)
        } else {
            callback.invoke(null, e)
        }

        e?.let { ErrorLogger.log(it) }
    }
}
