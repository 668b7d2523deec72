/*
 * Blurs the given bitmap on the IO dispatcher, then shows the result in the view on the caller's
 * dispatcher, with trace markers around both steps.
 */
package app.ui

import android.graphics.Bitmap
import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun photoSwapEducationImageCoroutine(view: ImageView, bitmap: Bitmap) {
    TraceLogger.begin("PhotoSwapEducationScene@d244.onViewCreated$1$1$1$1")
    val blurBitmap = withContext(Dispatchers.IO) { bitmap.blurBitmap() }
    view.setImageBitmap(blurBitmap)
    TraceLogger.end("PhotoSwapEducationScene@d244.onViewCreated$1$1$1$1")
}
