package app.ui

import android.graphics.Bitmap
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AFwS177S0000000_3
import kotlin.jvm.internal.AwS110S1200000_2
import kotlin.jvm.internal.AwS68S0100100_2

class PhotoBitmapSaveCallback(
    val startTime: Long,
    val cacheSource: CacheSource3,
    val aweme: Aweme
): BaseLambda(4), FourArgCallback {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val bitmap = p1 as Bitmap?
        val imageUrl = p2 as String?
        val imageWidth = p3 as Int?
        val imageHeight = p4 as Int?
        PhotoModeBitmapCache.getLogger().post(AwS68S0100100_2(startTime, aweme, 1))
        val uri = UriProtector.parse(imageUrl)
        val loadSuccess = bitmap != null
        val duration = System.currentTimeMillis() - startTime
        val source = cacheSource.value
        val texts = "4"
        ImageLoadTimings.record(
            imageUrl = uri,
            success = loadSuccess,
            durationMs = duration,
            stage = texts,
            reason = null,
            httpCode = null,
            errorMessage = null,
            imageWidth = imageWidth,
            imageHeight = imageHeight,
            slotIndex = 4,
            cacheSource = source,
            requestAwemeId = null
        )
    
        if (bitmap == null) {
            PhotoModeBitmapCache.getLogger().warn(AFwS177S0000000_3.`get$arr$`(687))
            return Unit
        }
        val cacheFile = PhotoModeBitmapCache.getCacheFile(imageUrl)
        if (cacheFile == null) {
            return Unit
        } else {
            val fileName = PhotoModeBitmapCache.buildCacheFileName(
                width = bitmap.width, height = bitmap.height, name = cacheFile.name
            )
            PhotoModeBitmapCache.getLogger().warn(AwS110S1200000_2(aweme, imageUrl, bitmap, 6))
            PhotoModeBitmapCache.writeBitmapToFile(bitmap, LocalFile(cacheFile.parent, fileName))
            PhotoModeBitmapCache.recycleBitmap(bitmap)
            PhotoModeBitmapCache.getLogger().warn(AwS68S0100100_2(startTime, aweme, 2))
        }
        return Unit
    }
}
