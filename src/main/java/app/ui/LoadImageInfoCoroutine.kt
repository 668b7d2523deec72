/*
 * Fetches a 100x100 RGB_565 bitmap of the URL list and suspends until the callback resumes with
 * image info, or returns null at once when the assem has no context; each path closes the trace
 * section.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.search.pages.result.common.searchlemon8photo.core.ui.assem.Lemon8ImageAssem
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Lemon8ImageAssem.loadImageInfo(list: List<String>): ImageInfo2? {
    TraceSection.begin("Lemon8ImageAssem@e58b.loadImage\$1\$imageInfo\$1")
    val context = this.context
    if (context == null) {
        TraceSection.end("Lemon8ImageAssem@e58b.loadImage\$1\$imageInfo\$1")
        return null
    }
    return suspendCancellableCoroutine { response ->
        ImageRequestFactory.fromUrls(ImageUrlList(list)).run {
            bitmapConfig = Bitmap.Config.RGB_565
            scaleType = ScaleType.FIT_CENTER
            width = 100
            height = 100
            callerContext = context
            // The caller stays suspended until BitmapResumeCallback resumes response or the
            // coroutine is cancelled.
            fetchBitmap(BitmapResumeCallback(response, 5))
        }
    }.also { TraceSection.end("Lemon8ImageAssem@e58b.loadImage\$1\$imageInfo\$1") }
}
