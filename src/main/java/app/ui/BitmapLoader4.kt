/*
 * Sets up ImageRequestFactory4 requests in three ways: it shows a URL in an ImageView, loads a
 * Bitmap as a suspend call, and center-crops a Bitmap to an exact size. loadBitmap turns the
 * callback-based prefetch into a coroutine result through suspendCoroutine. centerCrop draws under
 * the shared BitmapTools lock.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import android.widget.ImageView
import com.bytedance.mt.protector.impl.UriProtector
import kotlin.coroutines.suspendCoroutine

object BitmapLoader4 {
    @JvmStatic
    fun displayImage(context: Context?, url: String?, view: ImageView?, options: BitmapOptions?) {
        val factory = ImageRequestFactory4.fromUrl(url)
        // Runs before the assignments below, so the autoplay flag, context and view set afterwards
        // take precedence.
        ImageRequestBinder.bind(options, factory)
        factory.isAutoPlay = true
        factory.context = context
        factory.imageView = view
        ViewUtils5.submitRequest(factory)
    }

    @JvmStatic
    suspend fun loadBitmap(context: Context, url: String, options: BitmapOptions): Bitmap? =
        suspendCoroutine { continuation ->
            val uri = UriProtector.parse(url)
            // Anything that is not a content or web URI is treated as a local file path
            val localUri = if (uri.scheme == "content" || uri.scheme == "http" || uri.scheme == "https") uri else Uri.fromFile(LocalFile(url))
            val factory = ImageRequestFactory4.fromUri(localUri)
            val width = options.width
            val height = options.height
            // A size is applied only when both width and height are given; otherwise the factory
            // keeps its own size.
            if (width != null && height != null) {
                factory.width = width
                factory.height = options.height ?: -1
            }
            factory.requestListener = ImageScaleType.CENTER_CROP
            factory.bitmapConfig = options.bitmapConfig ?: Bitmap.Config.RGB_565
            factory.isTapToRetry = options.retryEnabled
            factory.isAutoLoop = options.retryEnabled
            factory.context = context
            // The coroutine stays suspended until the continuation passed here is resumed.
            factory.prefetchWithListener(BitmapCallback6(continuation, 6))
        }

    @JvmStatic
    fun centerCrop(bitmap: Bitmap, width: Int, height: Int, config: Bitmap.Config): Bitmap {
        // Returns the same instance when the size already matches.
        if (bitmap.width == width && bitmap.height == height) {
            return bitmap
        } else {
            // Scale so the bitmap covers the target size, then centre the overflowing axis
            val matrix = Matrix()
            var scaledWidth = 0.0f
            var scaledHeight = 0.0f
            // Cross-multiplying compares the aspect ratios without division. For example, 400x200
            // into 100x100 gives 40000 against 20000, so the source is wider. It is scaled by
            // 100/200 = 0.5 to fit the height and shifted by (100 - 200) * 0.5 = -50 on x.
            val aspectRatio = bitmap.width * height
            val targetRatio = width * bitmap.height
            val scale: Float
            if (aspectRatio > targetRatio) {
                scale = height.toFloat() / bitmap.height
                scaledWidth = (width - bitmap.width * scale) * 0.5f
            } else {
                scale = width.toFloat() / bitmap.width
                scaledHeight = (height - bitmap.height * scale) * 0.5f
            }
            matrix.setScale(scale, scale)
            // Adding 0.5 and then truncating rounds a positive offset such as 12.5 up to 13.
            matrix.postTranslate((scaledWidth + 0.5f).toInt().toFloat(), (scaledHeight + 0.5f).toInt().toFloat())
            val output = Bitmap.createBitmap(width, height, config)
            synchronized(BitmapTools.lock) {
                val canvas = Canvas(output)
                canvas.drawBitmap(bitmap, matrix, BitmapTools.paint)
                canvas.setBitmap(null as Bitmap?)
                return output
            }
        }
    }
}
