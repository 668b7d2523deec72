/*
 * Hands the nullable image inputs, plus a PreloadImageContinuation2 built from limitMbps, to
 * ImageHelper.handleImage on the caller's dispatcher, inside a trace section.
 */
package app.ui

import android.graphics.Bitmap
import android.net.Uri

suspend fun preloadImageTask(filePath: Bitmap?, bitmap: Uri?, limitMbps: String) {
    TraceLogger.begin("PhotoSearchPreloadManager@8e33.preloadImage${'$'}1")
    val continuation = PreloadImageContinuation2(limitMbps)
    ImageHelper.handleImage(filePath, bitmap, continuation)
    TraceLogger.end("PhotoSearchPreloadManager@8e33.preloadImage${'$'}1")
}
