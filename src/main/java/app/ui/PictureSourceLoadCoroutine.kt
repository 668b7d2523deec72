/*
 * Loads the top background picture for a search card. It first tries a decoded bitmap from the
 * image cache file and hands it to the continuation on the main thread. Otherwise it starts a
 * prefetch whose callback gets the same assem, fragment and url. Every exit path closes the trace
 * opened at the start.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.fragment.app.Fragment
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.background.ui.SearchTop1BackgroundAssem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// maps to SearchTop1BackgroundAssem.loadPictureSourceWithCache$1
suspend fun loadPictureSourceWithCache(assem: SearchTop1BackgroundAssem, fragment: Fragment) {
    TraceLogger.begin("SearchTop1BackgroundAssem@1019.loadPictureSourceWithCache$1")
    // Start time for the elapsed figure reported on a cache hit.
    assem.lastUpdateTime = System.currentTimeMillis()
    // A missing state, provider or url ends the trace before returning, keeping begin and end
    // paired.
    val config = assem.backgroundState ?: return TraceLogger.end("SearchTop1BackgroundAssem@1019.loadPictureSourceWithCache\$1")
    val provider = config.textProvider ?: return TraceLogger.end("SearchTop1BackgroundAssem@1019.loadPictureSourceWithCache\$1")
    val url = provider.invoke()
    if (url.isNullOrEmpty()) return TraceLogger.end("SearchTop1BackgroundAssem@1019.loadPictureSourceWithCache\$1")

    val cachedFile = ImageRequestFactory.getInstance().getCachedFile(UriProtector.parse(url))
    val bitmap = BitmapFactory.decodeFile(cachedFile?.absolutePath)

    if (bitmap != null) {
        // Measured from this call's own start, so it covers the cache lookup and the decode.
        val elapsed = System.currentTimeMillis() - assem.lastUpdateTime
        ImageMetrics.report(elapsed, DarkModeChecker.isDarkMode(assem.context), true)
        // The continuation runs on the main dispatcher and this function suspends until it
        // finishes.
        withContext(Dispatchers.Main) {
            PictureSourceLoadContinuation(assem, bitmap, fragment)
        }
    } else {
        val factory = ImageRequestFactory.requestFor(url)
        factory.ownerRef = FragmentUtils.of(assem)
        // Misses are fetched as full ARGB_8888 bitmaps, with the request owner taken from the
        // assem's fragment.
        factory.bitmapConfig = Bitmap.Config.ARGB_8888
        factory.prefetchWithListener(BitmapLoadCallback(assem, fragment, url))
    }
    TraceLogger.end("SearchTop1BackgroundAssem@1019.loadPictureSourceWithCache\$1")
}
