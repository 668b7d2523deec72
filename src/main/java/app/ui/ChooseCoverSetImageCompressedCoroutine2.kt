/*
 * Compresses the image file at path to fit an image view and passes the result to a callback,
 * working the same way as the bitmap-based version. The size comes from the measured view, or else
 * from its layout params with fallbacks of 360 by 540, before the move to the IO dispatcher. There
 * the configured mode chooses a matrix scale-crop from the path, or a center scale-crop through
 * ImageUtils.decodeSampledBitmap using the file's reported size. Other modes, and any thrown
 * error, give null.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun chooseCoverSetImageCompressedCoroutine2(
    view: ImageView,
    path: String,
    callback: (Bitmap?) -> Unit
) {
    TraceLogger.begin("ChooseCoverCompressUtils@c033.setImageBitmapCompressed$2")
    val resultBitmap: Bitmap? = try {
        var reqWidth = view.width
        var reqHeight = view.height
        //view尚未完成测量时宽高可能为0
        if (reqWidth <= 0 || reqHeight <= 0) {
            // Both sides fall back together. A view measured at 0x0 with params 400 and -1 ends up
            // at 400x540.
            reqWidth = view.layoutParams.width
            reqHeight = view.layoutParams.height
            //width,height为wrap_content测量时会返回负的默认值，兜底默认值
            reqWidth = if (reqWidth > 0) reqWidth else 360
            reqHeight = if (reqHeight > 0) reqHeight else 540
        }
        // Only the file work runs on IO; the view size was already read on the calling thread.
        withContext(Dispatchers.IO) {
            val viewWidth = reqWidth
            val viewHeight = reqHeight
            val compressedBitmap = when (CoverCompressConfig.getCoverCompressMode()) {
                CoverCompressConfig.COMPRESS_MODE_MATRIX -> {
                    scaleCropBitmapByMatrix(
                        srcPath = path,
                        dstWidth = viewWidth.toFloat(),
                        dstHeight = viewHeight.toFloat()
                    )
                }

                CoverCompressConfig.COMPRESS_MODE_IMAGE -> {
                    ImageUtils.decodeSampledBitmap(
                        objectKey = null,
                        object : ImageUtils.CoverDecoderUtils {
                            // The image size is whatever ImageUtils.getImageSize reports for the
                            // file at path.
                            override fun getImageSize(): Pair<Int, Int> {
                                return ImageUtils.getImageSize(path)
                            }

                            // The passed options are not used; scaling always targets the view
                            // size captured above.
                            override fun decodeSampledBitmap(options: BitmapFactory.Options): Bitmap? {
                                return ImageUtils.scaleCropCenter(
                                    path,
                                    viewWidth.toFloat(),
                                    viewHeight.toFloat()
                                )
                            }
                        },
                        needCache = false
                    )
                }

                else -> {
                    null
                }
            }
            compressedBitmap
        }
    } catch (throwable: Throwable) {
        // Errors become null here, as unknown modes do, so the callback below still runs.
        null
    }

    // The callback is invoked on the caller's dispatcher after the IO block, before the trace
    // closes.
    callback.invoke(resultBitmap)
    TraceLogger.end("ChooseCoverCompressUtils@c033.setImageBitmapCompressed$2")
}
