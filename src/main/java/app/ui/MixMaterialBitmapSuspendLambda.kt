/*
 * Loads a photo as an ARGB_8888 bitmap for feature extraction, bounded by
 * BachFeatureExtractor.maxSize(). The coroutine suspends until the prefetch listener resumes it
 * with the bitmap or null. With the resize experiment on, the target size is worked out from the
 * image header before loading, and the loaded bitmap is returned as is. With it off, the full
 * image is loaded and passed through resizeBitmap, and the result's size is stored in resultWidth
 * and resultHeight.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 混剪功能-任务特征值提取-加载照片 bitmap
 *
 * @param picPath 照片 Uri 字符串
 */
internal suspend fun FeatureExtractionTask2.mixMaterialBitmap(
    picPath: String
): Bitmap? {
    TraceSection.begin("MixEditingFeatureExtractionTask@c1fc.getBitmap\$2\$1\$1\$1")
    val releaseBitmap = suspendCancellableCoroutine<Bitmap?> { cont ->
        val configRequest = ImageRequestFactory4.createRequest(picPath.toUri())
            .apply {
                config = Bitmap.Config.ARGB_8888
                // 如果开启了优化预览图像总面积的实验，直接计算缩略图的宽高，不要加载整张图
                val scaledSize = if (AbTestManager.getInstance().getBooleanValue(
                        31744, "studio_mix_material_resize_bitmap_opt", true, false
                    ) && BachFeatureExtractor.maxSize() > 0
                ) {
                    ServiceLocator30.context.contentResolver?.let { resolver ->
                        resolver.openInputStream(picPath.toUri())?.use { inputStream ->
                            val config2 = BitmapFactory.Options()
                                .apply {
                                    // Bounds-only decoding reads the width and height without
                                    // allocating pixels.
                                    inJustDecodeBounds = true
                                }
                            BitmapFactory.decodeStream(inputStream, null, config2)
                            val imageScaleWidth = config2.outWidth
                            val imageScaleHeight = config2.outHeight
                            inputStream.close()

                            // Scaling is computed only when a side exceeds the limit. A missing
                            // resolver or stream, or an image within the limit, leaves the request
                            // at its natural size.
                            if (imageScaleWidth > BachFeatureExtractor.maxSize() ||
                                imageScaleHeight > BachFeatureExtractor.maxSize()
                            ) {
                                FeatureExtractionTask2.calculateScaledDimensions(
                                    imageScaleWidth, imageScaleHeight, BachFeatureExtractor.maxSize()
                                )
                            } else {
                                null
                            }
                        }
                    }
                } else {
                    null
                }
                scaledSize?.let { (width, height) ->
                    overrideWidth = width
                    overrideHeight = height
                    ToolsLog.info(
                        LogTags.extraction, "MIX_EDITING_FEATURE_EXTRACTION",
                        "skip resize, size: $width * $height;"
                    )
                }
            }
        // BitmapCallbackAdapter resumes cont, so this call is what ends the suspension.
        configRequest.prefetchWithListener(
            BitmapCallbackAdapter(cont, 1)
        )
    }
    // 如果开启了优化预览图像总面积的实验，直接返回已按目标尺寸加载的图
    if (AbTestManager.getInstance().getBooleanValue(31744, "studio_mix_material_resize_bitmap_opt", true, false)) {
        releaseBitmap?.let {
            // The size log converts bytes to MB, so 4,194,304 allocated bytes print as 4.0MB.
            ToolsLog.info(
                LogTags.extraction, "MIX_EDITING_FEATURE_EXTRACTION",
                "skip resize, size: ${it.width} * ${it.height};" +
                        "bitmap size is ${it.allocationByteCount / 1024f / 1024f}MB"
            )
        }
        TraceSection.end("MixEditingFeatureExtractionTask@c1fc.getBitmap\$2\$1\$1\$1")
        return releaseBitmap
    }
    // A null bitmap skips resizing and leaves resultWidth and resultHeight untouched.
    val resizeBitmap = releaseBitmap?.let {
        val c = this.resizeBitmap(BachFeatureExtractor.maxSize(), releaseBitmap)
        resultWidth = c.width
        resultHeight = c.height
        c
    }
    TraceSection.end("MixEditingFeatureExtractionTask@c1fc.getBitmap\$2\$1\$1\$1")
    return resizeBitmap
}
