/*
 * Provides image helpers for an editor screen. They read a decoded bitmap from the image pipeline,
 * crop and scale a bitmap to fit a target size, and turn a path into a loadable URI string. They
 * also decode a region of a file described by fractional bounds into an image view. Region
 * decoding creates the decoder in the lifecycle owner's scope and decodes the region. It then
 * posts the bitmap and the finish callback through LifecycleUtils2 on the main dispatcher, logging
 * any failure instead of throwing.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.lighten.loader.SmartImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * 图片加载辅助工具
 * 提供图片加载、裁剪、URL 处理等功能
 */
object ImageLoadHelper2 {

    /**
     * 从缓存获取已加载的 Bitmap
     */
    fun loadCachedBitmap(uri: Uri?): Bitmap? {
        // Returns the decoded bitmap itself, not a copy, unlike ImageHelper.getCachedBitmap. Any
        // exception gives null.
        if (uri == null) return null

        return try {
            val requestBuilder = ImageRequestBuilder.fromUri(uri)
            requestBuilder.resizeOptions = ResizeOptions(720, 720)
            val request = requestBuilder.build()
            val controller = DraweeControllerFactory.getInstance().fetchDecodedImage(request, null)
            try {
                val closeable = DataSourceUtils.getResult(controller)
                val imageRef: CloseableReference<CloseableImage>? =
                    if (closeable is CloseableReference<*>) closeable as CloseableReference<CloseableImage>? else null
                val image = if (imageRef != null) imageRef.get() as BitmapImage? else null
                if (image != null) image.underlyingBitmap else null
            } finally {
                controller.close()
            }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * 裁剪并缩放 Bitmap
     */
    fun cropAndScale(bitmap: Bitmap, rectF: RectF, targetWidth: Int, targetHeight: Int): Bitmap {
        // 计算缩放比例
        val cropWidth = rectF.width()
        val cropHeight = rectF.height()

        val scaleX = if (cropWidth > 0) {
            targetWidth * 1.0f / cropWidth
        } else {
            1f
        }

        val scaleY = if (cropHeight > 0) {
            targetHeight * 1.0f / cropHeight
        } else {
            1f
        }

        // The smaller of the two ratios is used so the result fits inside the target. For example,
        // a 200x100 crop into 100x100 gives ratios 0.5 and 1, so the scale is 0.5 and the output
        // is 100x50.
        val finalScale = if (scaleX > scaleY) scaleY else scaleX

        // This clamping writes to the caller's RectF. It happens after the scale is computed, so
        // the scale still reflects the unclamped size.
        if ((rectF.left + rectF.width()) > bitmap.getWidth()) {
            rectF.right = bitmap.getWidth().toFloat()
        }
        if ((rectF.top + rectF.height()) > bitmap.getHeight()) {
            rectF.bottom = bitmap.getHeight().toFloat()
        }

        // 创建变换矩阵
        val matrix = Matrix()
        matrix.postScale(finalScale, finalScale)
        return Bitmap.createBitmap(
            bitmap,
            rectF.left.toInt(),
            rectF.top.toInt(),
            rectF.width().toInt(),
            rectF.height().toInt(),
            matrix,
            false
        )
    }

    /**
     * 规范化 URL（添加 file:// 前缀）
     */
    fun normalizeUrl(url: String?): String {
        if (url != null && url.startsWith("http")) {
            return url
        }

        return if (ImageUrlHelper2.isUrlLike(url)) {
            if (url != null && url.contains("://")) {
                url
            } else {
                "file://$url"
            }
        } else {
            ""
        }
    }

    /**
     * 异步解码图片区域到目标 ImageView
     */
    suspend fun decodeRegionInto(
        lifecycleOwner: LifecycleOwner,
        targetImageView: SmartImageView?,
        sourcePath: String?,
        rectF: RectF,
        onFinish: () -> Unit
    ) {
        // A null path or decoder returns early, and in that case onFinish is never called.
        val decoder = lifecycleOwner.lifecycleScope.async {
            if (sourcePath != null) BitmapRegionDecoder.newInstance(sourcePath, false) else null
        }.await() ?: return

        runCatching {
            // The rectangle values are fractions of the image size. For example, left 0.1 on a
            // 1000-pixel-wide image gives pixel 100.
            val region = Rect(
                (rectF.left * decoder.getWidth()).toInt(),
                (rectF.top * decoder.getHeight()).toInt(),
                (rectF.right * decoder.getWidth()).toInt(),
                (rectF.bottom * decoder.getHeight()).toInt()
            )
            val options = BitmapFactory.Options()
            // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha channel.
            options.inPreferredConfig = Bitmap.Config.RGB_565
            val bitmap = decoder.decodeRegion(region, options)
            // onFinish runs only after a successful decode, and even when no image view was given.
            LifecycleUtils2.launchInLifecycle(
                lifecycleOwner,
                Dispatchers.Main
            ) {
                if (targetImageView != null) {
                    targetImageView.setImageBitmap(bitmap)
                }
                onFinish.invoke()
            }
        }.onFailure { error ->
            LogMonitor.record(Log.e("dev-bitmap", "decode bitmap($sourcePath) at $rectF failed", error))
        }
    }
}
