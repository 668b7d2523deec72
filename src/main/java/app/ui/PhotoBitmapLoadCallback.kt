package app.ui

import android.graphics.Bitmap
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AFwS177S0000000_3
import kotlin.jvm.internal.AwS396S0200000_2
import kotlin.jvm.internal.AwS68S0100100_2

class PhotoBitmapLoadCallback(
    val startTime: Long,
    val cacheSource: CacheSource3,
    val aweme: Aweme
) : BaseLambda(5), FiveArgCallback {
    override fun invoke(
        p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?
    ): Any? {
        val bitmap = p1 as Bitmap?
        val throwable = p2 as Throwable?
        val imageUrl = p3 as String?
        val imageWidth = p4 as Int?
        val imageHeight = p5 as Int?
        PhotoModeBitmapCache.getLogger().post(BitmapSaveLogger(startTime, aweme, throwable))

        val uri = UriProtector.parse(imageUrl)
        val success = bitmap != null
        val durationMs = System.currentTimeMillis() - startTime
        val source = cacheSource.value

        ImageLoadTimings.record(
            imageUrl = uri,
            success = success,
            durationMs = durationMs,
            stage = "2",
            reason = null,
            httpCode = null,
            errorMessage = null,
            imageWidth = imageWidth,
            imageHeight = imageHeight,
            slotIndex = 2,
            cacheSource = source,
            requestAwemeId = null
        )

        when {
            bitmap == null -> {
                PhotoModeBitmapCache.getLogger().warn(AFwS177S0000000_3.`get$arr$`(683))
            }
            bitmap.isRecycled -> {
                PhotoModeBitmapCache.getLogger().warn(AFwS177S0000000_3.`get$arr$`(684))
            }
            bitmap.width <= 0 || bitmap.height <= 0 -> {
                PhotoModeBitmapCache.getLogger().warn(AFwS177S0000000_3.`get$arr$`(685))
            }
            imageWidth == null || imageWidth <= 0 || imageHeight == null || imageHeight <= 0 -> {
                PhotoModeBitmapCache.getLogger().warn(AFwS177S0000000_3.`get$arr$`(686))
            }
            else -> {
                val cacheFile = PhotoModeBitmapCache.getCacheFile(imageUrl)
                if (cacheFile != null) {
                    val fileName = PhotoModeBitmapCache.buildCacheFileName(
                        width = bitmap.width,
                        height = bitmap.height,
                        name = cacheFile.name
                    )
                    PhotoModeBitmapCache.getLogger().post(AwS396S0200000_2(bitmap, aweme, 70))
                    PhotoModeBitmapCache.writeBitmapToFile(
                        bitmap,
                        LocalFile(cacheFile.parent, fileName)
                    )
                    PhotoModeBitmapCache.recycleBitmap(bitmap)
                    PhotoModeBitmapCache.getLogger().post(AwS68S0100100_2(startTime, aweme, 0))
                }
            }
        }
        return Unit
    }
}
