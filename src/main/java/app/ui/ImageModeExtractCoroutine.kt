/*
 * Loads an image-mode cover for a request, scales it to the requested size and returns it, also
 * passing it to a main-thread callback when one is set. extractCover supplies the bitmap together
 * with a remote flag. The monitor records a start entry, then a success entry once loading ends.
 * Any exception inside the try is logged as a failure and rethrown wrapped in a
 * FrameProcessException.
 */
package app.ui

import android.graphics.Bitmap

suspend fun ImageModeCoverStrategy.extract(
    request: CoverExtractionRequest
): Bitmap {
    TraceLogger.begin("ImageModeStrategy@21b0.extract\$2")
    CoverExtractionMonitor.logStrategyStart("ImageMode", request)
    val startTime = System.currentTimeMillis()

    val result = try {
        // A null pair and a null bitmap inside it are both treated as load failures.
        val (loadedBitmap, isRemoteCover) = extractCover(request)
            ?: throw FrameProcessException("Failed to load image cover from original data", null)

        val originalBitmap = loadedBitmap
            ?: throw FrameProcessException("Loaded image cover is null", null)

        val elapsedTime = System.currentTimeMillis() - startTime
        CoverExtractionMonitor.logStrategyEnd("ImageMode", elapsedTime, true, mapOf("source" to "image_cover_loaded"))

        // Compress to requested size
        val compressedBitmap = run {
            if (originalBitmap.isRecycled) {
                return@run null
            }

            val targetWidth = request.width
            val targetHeight = request.height

            // When both sizes are zero or below, the original is kept. A -1 on one side keeps the
            // aspect ratio from the other side. Any other mix, such as 0 and 200, falls to the
            // else branch unchanged.
            if (targetWidth > 0 || targetHeight > 0) {
                when {
                    targetWidth > 0 && targetHeight > 0 -> {
                        // 指定宽高，固定尺寸缩放
                        Bitmap.createScaledBitmap(originalBitmap, targetWidth, targetHeight, true)
                    }
                    targetWidth == -1 -> {
                        // Example: an 800x400 bitmap with height 200 gives scale 0.5 and width
                        // 400.
                        val scale = targetHeight.toFloat() / originalBitmap.height
                        val newWidth = (originalBitmap.width * scale).toInt()
                        Bitmap.createScaledBitmap(originalBitmap, newWidth, targetHeight, true)
                    }
                    targetHeight == -1 -> {
                        val scale = targetWidth.toFloat() / originalBitmap.width
                        val newHeight = (originalBitmap.height * scale).toInt()
                        Bitmap.createScaledBitmap(originalBitmap, targetWidth, newHeight, true)
                    }
                    else -> originalBitmap
                }
            } else {
                originalBitmap
            }
        } ?: throw FrameProcessException("Compressed image cover is null", null)

        // 回调到主线程
        val onFinish = request.onImageCoverFinish
        if (onFinish != null) {
            MainThreadRunner.post {
                onFinish(compressedBitmap, isRemoteCover)
            }
        }

        compressedBitmap
    } catch (e: Exception) {
        val elapsedTime = System.currentTimeMillis() - startTime
        CoverExtractionMonitor.logStrategyEnd("ImageMode", elapsedTime, false, emptyMap())
        throw FrameProcessException("Image cover extraction failed", e)
    }
    TraceLogger.end("ImageModeStrategy@21b0.extract\$2")
    return result
}
