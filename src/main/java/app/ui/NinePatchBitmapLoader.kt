/*
 * Fetches an image file by URL through a callback request and decodes it to a Bitmap, reporting
 * any failure to the callback and returning null.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import kotlin.coroutines.suspendCoroutine

// 下载图片文件并解码为 Bitmap，失败时回调 onFailed 并返回 null
suspend fun NinePatchBitmapLoader(imageUrl: String, callback: LoadCallback?): Bitmap? {
    TraceSection.begin("NinePatchUtil@f193.loadNinePatchImage\$1\$bitmap\$1")
    var bitmap: Bitmap? = null
    try {
        // A null file resumed from the callback fails the !! assertion and lands in the catch
        // below, so onFailed fires and null is returned.
        val imgFile: File =
            suspendCoroutine { cont ->
                ImageRequestFactory.request(imageUrl).into(ImageLoadCallback(cont))
            }!!

        bitmap = CacheFileInputStream(imgFile).use { BitmapFactory.decodeStream(it) }
    } catch (e: Throwable) {
        callback?.onFailed(e)
    }
    TraceSection.end("NinePatchUtil@f193.loadNinePatchImage\$1\$bitmap\$1")
    return bitmap
}
