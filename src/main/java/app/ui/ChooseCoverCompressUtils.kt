/*
 * Entry point for cover compression. When the config allows it, this starts a main-dispatcher
 * coroutine that compresses the bitmap to the view's size and reports the result through the
 * callback; otherwise it reports null at once.
 */
package app.ui

import android.graphics.Bitmap
import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 封面选择压缩相关工具。
 */
object ChooseCoverCompressUtils {

    const val defaultCompressMode = 0

    @JvmStatic
    fun setImageBitmapCompressed(
        view: ImageView,
        bitmap: Bitmap,
        callback: (Bitmap?) -> Unit
    ) {
        // With compression disabled the caller still gets an answer, which is null, so the
        // callback is reached on both paths.
        if (!CoverCompressConfig.isCoverCompressEnabled()) {
            callback.invoke(null)
            return
        }

        val startMillis = System.currentTimeMillis()
        val timedCallback: (Bitmap?) -> Unit = { result ->
            callback.invoke(result)
        }
        // Running on Main lets the coroutine read the view's size and invoke the callback on the
        // main thread; each call creates its own new scope.
        CoroutineScope(Dispatchers.Main).launch {
            chooseCoverSetImageCompressedCoroutine1(view, bitmap, timedCallback)
        }
    }
}
