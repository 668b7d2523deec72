/*
 * Waits for the deferred bitmap, then runs a background color mapping job on it between trace
 * begin and end markers and returns that job's result unchanged.
 */
package app.ui

import android.graphics.Bitmap

suspend fun CanvasBgSmallCardCoroutine(bitmapDeferred: AsyncValue<Bitmap>): Any? {
    TraceLogger.begin("CommentForwardResolver@871e.prepareForwardResSmallCardStyle$1\$calculateCanvasBgTask$1")
    val job = BackgroundColorMapper()
    val bitmap = bitmapDeferred.await()
    // The mode is 3 when the secondary setting is enabled and 1 otherwise; it is passed with the
    // bitmap into the block.
    val mode = if (SettingHolderU2.isSecondaryEnabled()) 3 else 1
    val block = BitmapBgBlock(bitmap, mode)
    val result = AsyncTask3.run(job, block)
    TraceLogger.end("CommentForwardResolver@871e.prepareForwardResSmallCardStyle$1\$calculateCanvasBgTask$1")
    return result
}
