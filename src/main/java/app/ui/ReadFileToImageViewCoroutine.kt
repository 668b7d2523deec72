package app.ui

import Y.ARunnableS69S0200000_3
import android.graphics.Bitmap
import android.os.SystemClock
import com.bytedance.mt.protector.impl.UriProtector
import kotlin.jvm.internal.AFwS177S0000000_3
import kotlin.jvm.internal.AwS10S1000100_3
import kotlinx.coroutines.CoroutineScope

private suspend fun readFileToBitmapIntoImageView(
    scope: CoroutineScope,
    cacheKey: String,
    cacheKey2: String,
    cacheSource: CacheSource3,
    bitmap: (Bitmap) -> Unit
) {
    TraceSection.begin("PostModeFeedBitmapCacheHelper@a465.readFileToBitmapIntoImageView\$1")

    try {
        val startTime = System.currentTimeMillis()
        val bitmapCache = PhotoModeBitmapCache.bitmapCache.get(cacheKey2)
        val loadedBitmap = bitmapCache?.await()
        if (loadedBitmap == null) {
            PhotoModeBitmapCache.getLogger().error(AFwS177S0000000_3.`get$arr$`(688))
            MainHandlerHolder.post(ARunnableS69S0200000_3(scope, bitmap, 46))
            val uri = UriProtector.parse(cacheKey)
            val success = false
            val loadTime = System.currentTimeMillis() - startTime
            val subStage = "1"
            val appStartTime = ImageLoadTimings.getAppStartDuration()
            val otherTime = ImageLoadTimings.getOtherDuration()
            val totalTime = SystemClock.uptimeMillis() - AppStartTime.startUptime
            ImageLoadTimings.report(
                uri,
                success,
                loadTime,
                subStage,
                appStartTime,
                otherTime,
                totalTime,
                null,
                null,
                5,
                cacheSource.value,
                "null bitmap"
            )
        } else if (loadedBitmap.isRecycled) {
            PhotoModeBitmapCache.getLogger().error(AFwS177S0000000_3.`get$arr$`(689))
            MainHandlerHolder.post(ARunnableS69S0200000_3(scope, bitmap, 47))
            val uri = UriProtector.parse(cacheKey)
            val width = loadedBitmap.width
            val height = loadedBitmap.height
            val success = false
            val loadTime = System.currentTimeMillis() - startTime
            val subStage = "1"
            val appStartTime = ImageLoadTimings.getAppStartDuration()
            val otherTime = ImageLoadTimings.getOtherDuration()
            val totalTime = SystemClock.uptimeMillis() - AppStartTime.startUptime
            ImageLoadTimings.report(
                uri,
                success,
                loadTime,
                subStage,
                appStartTime,
                otherTime,
                totalTime,
                width,
                height,
                5,
                cacheSource.value,
                "bitmap is recycled"
            )
        } else {
            val uri = UriProtector.parse(cacheKey)
            val width = loadedBitmap.width
            val height = loadedBitmap.height
            val success = true
            val subStage = "1"
            val loadTime = System.currentTimeMillis() - startTime
            val appStartTime = ImageLoadTimings.getAppStartDuration()
            val otherTime = ImageLoadTimings.getOtherDuration()
            val totalTime = SystemClock.uptimeMillis() - AppStartTime.startUptime
            ImageLoadTimings.report(
                uri,
                success,
                loadTime,
                subStage,
                appStartTime,
                otherTime,
                totalTime,
                width,
                height,
                5,
                cacheSource.value,
                null
            )
            PhotoModeBitmapCache.getLogger().info(AwS10S1000100_3(cacheKey2, startTime, 1))
            val copy = loadedBitmap.copy(Bitmap.Config.RGB_565, false)
            MainHandlerHolder.post(BitmapDeliveryRunnable(scope, bitmap, copy, loadedBitmap))
        }
    } catch (Throwable: Throwable) {

    }
    TraceSection.end("PostModeFeedBitmapCacheHelper@a465.readFileToBitmapIntoImageView\$1")
}
