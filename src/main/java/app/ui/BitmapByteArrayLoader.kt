/*
 * Produces a compressed byte array for an image in one of two ways: by key, through a shared cache
 * of Deferred results, or by URL, through a bitmap load. getByteArray hands the work to a new
 * scope on the IO dispatcher and suspends until that work resumes its continuation. loadByteArray
 * wraps the callback-based bitmap loader in the same way.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

internal object BitmapByteArrayLoader {
    private val dispatcher = CoroutineDispatchers.ioContext

    /**
     * Built on first access, with its capacity taken from the max preload count setting.
     */
    val cache by unsafeLazy {
        IntConfigHolder.getIntValue().let { maxCount ->
            doubleBufferWrapper(BoundedMapProvider().getLRUCache(maxCount))
        }
    }

    suspend fun getByteArray(
        cacheKey: String,
        width: Int,
        height: Int,
        format: CompressFormat
    ): ByteArray? = suspendCancellableCoroutine { continuation ->
        CoroutineScopeFactory.create(dispatcher).launch {
            getByteArrayCoroutine(continuation, cacheKey, width, height, format)
        }
    }

    suspend fun loadByteArray(
        url: String, width: Int, height: Int, format: CompressFormat
    ): ByteArray? = suspendCancellableCoroutine { continuation ->
        if (url.isEmpty()) {
            // 图片url有时可能为空
            continuation.resume(null)
        } else {
            val uri = UriProtector.parse(ImageUrlUtils.convertUrl(url))
            ImageHelper.loadBitmap(
                uri, FlagConfigHolder.flagLazy.value,
                { bitmap -> continuation.resume(BitmapCompressor.compress(bitmap, width, height, format)) }
            ) {
                // A load failure resumes with null instead of throwing, so callers must handle a
                // null result.
                continuation.resume(null)
            }
        }
    }
}
