/*
 * Loads a bitmap for the url through ThumbnailCache and builds a region decoder from it.
 * regionImageLoadJob runs this as the shared deferred job for each url.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapRegionDecoder

suspend fun regionDecoderJob(url: String): BitmapRegionDecoder? {
    TraceLogger.begin("SearchThumbImageLoadUtil@484c.loadImageFromUrlByRegion\$1\$imageLoadJob\$1\$1")
    val bitmap = ThumbnailCache.loadBitmap(url) as Bitmap?
    val decoder = ThumbnailCache.createRegionDecoder(bitmap)
    TraceLogger.end("SearchThumbImageLoadUtil@484c.loadImageFromUrlByRegion\$1\$imageLoadJob\$1\$1")
    return decoder
}
