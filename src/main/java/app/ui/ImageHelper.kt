/*
 * Provides bitmap helpers for a photo search flow: loading, copying and JPEG compression. Loading
 * first tries the image pipeline's memory cache and copies any hit; on a miss it fetches the image
 * at 720x720 resize options. Compression scales the shorter side and picks a JPEG quality from the
 * network connection type, with overrides from PhotoSearchConfig. It then reports the chosen size,
 * quality and byte count. If compression throws, compressWithFallback reloads the image through
 * getCachedBitmap and compresses it once more.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import com.bytedance.ttnet.TTNetInit
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.ByteArrayOutputStream

/**
 * 图片工具类
 */
object ImageHelper {

    // ==================== Bitmap 拷贝 ====================

    fun copyBitmap(source: Bitmap?): Bitmap? {
        // The lock on the source bitmap keeps the recycled check and the copy together. A recycled
        // bitmap gives null, and a bitmap with no config is copied as ARGB_8888. The copy is
        // immutable, and the caller owns it even after the cache reference is released.
        if (source == null) return null
        synchronized(source) {
            if (!source.isRecycled) {
                return source.copy(source.config ?: Bitmap.Config.ARGB_8888, false)
            }
        }
        return null
    }

    // ==================== 图片加载 ====================

    fun loadBitmapAsync(
        uri: Uri,
        useCache: Boolean,
        onBitmapLoaded: suspend CoroutineScope.(Bitmap?, Long) -> Unit,
        onLoadTime: (Long) -> Unit
    ) {
        val startTime = System.currentTimeMillis()
        // Both callbacks run on the IO dispatcher. onLoadTime gets the elapsed milliseconds before
        // onBitmapLoaded gets the bitmap, which may be null, together with the same duration.
        CoroutineScope(Dispatchers.IO).launch {
            val bitmap = if (useCache) getCachedBitmap(uri) else loadBitmap(uri)
            val costTime = System.currentTimeMillis() - startTime
            onLoadTime(costTime)
            onBitmapLoaded(bitmap, costTime)
        }
    }

    suspend fun compressInBackground(
        bitmap: Bitmap,
        uri: Uri,
        onCompressed: suspend CoroutineScope.(ByteArray?, Long) -> Unit
    ) {
        val startTime = System.currentTimeMillis()
        // The timing starts before the switch to the Default dispatcher. The reported duration
        // therefore includes dispatch plus compression, and onCompressed runs inside that context.
        return withContext(Dispatchers.Default) {
            val bytes = compressWithFallback(uri, bitmap)
            onCompressed(bytes, System.currentTimeMillis() - startTime)
        }
    }

    suspend fun loadBitmap(uri: Uri): Bitmap? = suspendCancellableCoroutine { continuation ->
        val requestBuilder = ImageRequestBuilder.fromUri(uri)
        requestBuilder.requestPriority = Priority.HIGH
        requestBuilder.resizeOptions = ResizeOptions(720, 720)
        val request = requestBuilder.build()
        val cacheKeyFactory = DraweeControllerFactory.getInstance().cacheKeyFactory
        var bitmap: Bitmap? = null
        // The cache key matches the one the pipeline would use for this request. Postprocessed
        // requests use the postprocessed key. Without a key factory, the key is null.
        val cacheKey = if (cacheKeyFactory != null && request != null) {
            if (request.postprocessor != null) {
                cacheKeyFactory.getPostprocessedBitmapCacheKey(request, null)
            } else {
                cacheKeyFactory.getBitmapCacheKey(request, null)
            }
        } else {
            null
        }
        val imageRef = DraweeControllerFactory.getInstance().bitmapMemoryCache.get(cacheKey)
        try {
            // The cached image reference is closed in finally whether or not a bitmap was found,
            // so only the copy made here outlives it.
            val image = imageRef?.get() as? BitmapImage
            if (image != null) {
                val underlyingBitmap = image.underlyingBitmap
                if (underlyingBitmap != null) {
                    bitmap = copyBitmap(underlyingBitmap)
                }
            }
        } finally {
            imageRef?.close()
        }

        // A usable copy resumes the coroutine at once. Otherwise the continuation is resumed later
        // by the fetch callback, with a result that may be null.
        if (bitmap != null && !bitmap.isRecycled) {
            continuation.resume(bitmap)
        } else {
            // 内存缓存未命中时重新拉取
            val loader = ImageFetcher.load(request.sourceUri)
            val resizeOptions = request.resizeOptions
            if (resizeOptions != null) {
                val width = resizeOptions.width
                val height = resizeOptions.height
                val maxBitmapSize = resizeOptions.maxBitmapSize.toInt()
                loader.width = width
                loader.height = height
                loader.maxBitmapSize = maxBitmapSize
            }
            loader.fetchBitmap(BitmapCallbackAdapter({ result: Bitmap? -> continuation.resume(result) }, 1))
        }
    }

    /**
     * Waits on the data source result and returns a copy of the decoded bitmap. Any
     * exception gives null.
     */
    fun getCachedBitmap(uri: Uri?): Bitmap? {
        if (uri == null) return null

        // Unlike loadBitmap, this call blocks and does not check the memory cache first. Both the
        // image reference and the data source are closed in finally blocks.
        return try {
            val requestBuilder = ImageRequestBuilder.fromUri(uri)
            requestBuilder.resizeOptions = ResizeOptions(720, 720)
            val request = requestBuilder.build()
            val controller = DraweeControllerFactory.getInstance().fetchDecodedImage(request, null)
            try {
                val closeable = DataSourceUtils.getResult(controller)
                val imageRef = closeable as? CloseableReference<CloseableImage?>
                try {
                    val image = if (imageRef != null) imageRef.get() as BitmapImage? else null
                    if (image != null) copyBitmap(image.underlyingBitmap) else null
                } finally {
                    imageRef?.close()
                }
            } finally {
                controller.close()
            }
        } catch (_: Exception) {
            null
        }
    }

    // ==================== 图片压缩 ====================

    fun compressForPhotoSearch(source: Bitmap): ByteArray {
        val width = source.width
        val height = source.height
        val configModel = PhotoSearchConfig.sizeModelLazy.value

        // 按网络质量选择目标边长
        val networkType = TTNetInit.getEffectiveConnectionType()
        // The connection type codes 1 to 5 map to the keys 2g, 3g, slow_4g, moderate_4g and
        // good_4g. A configured scale is used only when the config is enabled and has that key.
        // Otherwise the built-in size for that code applies, from 300 up to 720 for any other
        // code.
        val targetSize: Float = when (networkType) {
            1 -> (if (configModel.enable) configModel.compressionConfig["2g"]?.scale else null) ?: 300f
            2 -> (if (configModel.enable) configModel.compressionConfig["3g"]?.scale else null) ?: 300f
            3 -> (if (configModel.enable) configModel.compressionConfig["slow_4g"]?.scale else null) ?: 400f
            4 -> (if (configModel.enable) configModel.compressionConfig["moderate_4g"]?.scale else null) ?: 500f
            5 -> (if (configModel.enable) configModel.compressionConfig["good_4g"]?.scale else null) ?: 600f
            else -> (if (configModel.enable) configModel.compressionConfig["good_4g"]?.scale else null) ?: 720f
        }

        // The target applies to the shorter side. For example, with a 1080x1920 bitmap and code 4
        // with no override, 500/1080 gives about 0.463, so the output is about 500x889.
        val length: Float = if (width > height) height.toFloat() else width.toFloat()

        val sizeScale = targetSize / length

        // A scale of 1 or more keeps the source unchanged, so images are never enlarged.
        val scaledBitmap: Bitmap = if (sizeScale > 1.0f || sizeScale >= 1.0f) {
            source
        } else {
            val matrix = Matrix()
            matrix.postScale(sizeScale, sizeScale)
            Bitmap.createBitmap(source, 0, 0, width, height, matrix, true)
        }

        val outputStream = ByteArrayOutputStream()
        val qualityModel = PhotoSearchConfig.sizeModelLazy.value
        // 按网络质量选择 JPEG 质量，非法值回落到 95
        var quality = 95
        // The quality comes from the same connection-type keys. A configured value outside 0 to
        // 100, or a missing one, leaves the quality at 95.
        if (qualityModel.enable) {
            val key = when (TTNetInit.getEffectiveConnectionType()) {
                1 -> "2g"
                2 -> "3g"
                3 -> "slow_4g"
                4 -> "moderate_4g"
                else -> "good_4g"
            }
            val compression = qualityModel.compressionConfig[key]?.compression ?: 95
            if (compression >= 0 && compression < 101) {
                quality = compression
            }
        }
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        val result = outputStream.toByteArray()

        val finalSize = result.size
        EventTracker.report(
            "rd_tiktokec_photo_search_net",
            JSONObject()
                .put("size", targetSize)
                .put("quality", quality)
                .put("file_size", finalSize)
        )

        return result
    }

    fun compressWithFallback(uri: Uri, source: Bitmap): ByteArray? {
        return try {
            compressForPhotoSearch(source)
        } catch (_: Throwable) {
            val fallback = getCachedBitmap(uri)
            if (fallback == null) null else compressForPhotoSearch(fallback)
        }
    }
}
