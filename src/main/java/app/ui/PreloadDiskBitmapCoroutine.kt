/*
 * Decodes one cached image file into a Bitmap sized for the given screen and reports the outcome
 * and timings for its URL. It returns null when decoding fails or throws.
 */
package app.ui

import android.graphics.Bitmap
import android.os.SystemClock
import com.bytedance.mt.protector.impl.UriProtector
import java.io.File
import kotlin.jvm.internal.AwS530S0100000_3

private suspend fun preloadDiskBitmapCoroutine(
    screenWidth: Int,
    screenHeight: Int,
    cacheSource: CacheSource3,
    bitmapFile: File,
    cacheKey: String,
    url: String
): Bitmap? {
    TraceSection.begin("PostModeFeedBitmapCacheHelper@a465.preloadDiskBitmapFilesToMemory\$3\$1\$getBitmapTask\$1")
    var bitmap: Bitmap? = null
    try {
        val startTime = System.currentTimeMillis()
        bitmap = PhotoModeBitmapCache.decodeBitmapFromFile(screenWidth, screenHeight, bitmapFile)
        // A null decode is only logged, so the report below still runs, with success false.
        if (bitmap == null) {
            val errorMsg = "load bitmap from local failed, md5Name: $cacheKey"
            PhotoModeBitmapCache.getLogger().warn(errorMsg)
        }
        val uri = UriProtector.parse(url)
        val success = bitmap != null
        // loadTime is wall-clock time since just before decoding, while totalTime is uptime since
        // app start, so the two come from different clocks.
        val loadTime = System.currentTimeMillis() - startTime
        val appStartTime = ImageLoadTimings.getAppStartDuration()
        val otherTime = ImageLoadTimings.getOtherDuration()
        val totalTime = SystemClock.uptimeMillis() - AppStartTime.startUptime
        ImageLoadTimings.report(
            uri,
            success,
            loadTime,
            "5",
            appStartTime,
            otherTime,
            totalTime,
            screenWidth,
            screenHeight,
            2,
            cacheSource.value,
            null
        )
    } catch (e: Exception) {
        // An exception from parsing the URL or from reporting also drops an already decoded
        // bitmap, so the caller gets null; the trace section is still ended below.
        PhotoModeBitmapCache.getLogger().info(AwS530S0100000_3(e, 267))
        bitmap = null
    }
    TraceSection.end("PostModeFeedBitmapCacheHelper@a465.preloadDiskBitmapFilesToMemory\$3\$1\$getBitmapTask\$1")
    return bitmap
}
