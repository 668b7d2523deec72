/*
 * Loads the image as an RGB_565 bitmap tagged ImageDarknessHelper and suspends until
 * ImageColorProbe resumes, handing it the available, min, max and default values.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun processIndicatorDarkness(image: Image, available: Float, min: Float, max: Float, default: Float): Any? {
    TraceSection.begin("ImageColorHelper\$Companion@3213.processIndicatorDarkness\$2")
    // Cancelling the caller ends the wait with an exception, so the trace end runs only when a
    // value arrives.
    return suspendCancellableCoroutine { response ->
        ImageLoader.load(
            image.toImageUrlModel()).run
        {
            tag("ImageDarknessHelper")
            bitmapConfig = Bitmap.Config.RGB_565
            fetchBitmap(ImageColorProbe(available, min, max, default, response))
        }
    }.also { TraceSection.end("ImageColorHelper\$Companion@3213.processIndicatorDarkness\$2") }
}
