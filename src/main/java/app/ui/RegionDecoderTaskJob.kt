/*
 * Runs the same load-then-build-decoder steps as regionDecoderJob under its own trace label. The
 * result may be null.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapRegionDecoder

suspend fun regionDecoderTaskJob(url: String): BitmapRegionDecoder? {
    TraceLogger.begin("BitmapUtilKt@794c.loadImageFromUrlByRegionF\$imageLoadJob\$1")
    val bitmap = ThumbnailCache.loadBitmap(url) as Bitmap?
    val decoder = ThumbnailCache.createRegionDecoder(bitmap)
    TraceLogger.end("BitmapUtilKt@794c.loadImageFromUrlByRegionF\$imageLoadJob\$1")
    return decoder
}
