/*
 * Keeps bitmaps in process-wide singleton fields; takeCachedBitmap hands out cachedBitmap and
 * clears it when the post-mode service asks for that.
 */
package app.ui

import android.graphics.Bitmap

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IPostModeService

object PhotoModeBitmapCache2 {
    var cachedBitmap: Bitmap? = null
    var spareBitmap: Bitmap? = null
    var spareBitmap2: Bitmap? = null

    /**
     * Returns the bitmap read before clearing; without the service, the bitmap stays cached.
     */
    fun takeCachedBitmap(): Bitmap? {
        val bmp = cachedBitmap
        (pluggableSpi(IPostModeService::class.java) as IPostModeService?)?.let {
            if (it.shouldClearBitmap()) {
                cachedBitmap = null
            }
        }
        return bmp
    }
}
