/*
 * Serves getByteArray requests. It awaits any Deferred already cached under the key and returns
 * those bytes if they are non-empty. Otherwise it starts a new compression job, resumes the caller
 * with the job's result and then stores the Deferred for later calls.
 */
package app.ui

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.coroutines.resume

/* 优先复用同一图片已缓存的处理结果，否则重新处理并写入缓存 */
internal suspend fun CoroutineScope.getByteArrayCoroutine(
    continuation: CancellableContinuation<ByteArray?>,
    cacheKey: String,
    width: Int,
    height: Int,
    format: CompressFormat
) {
    TraceLogger.begin("PhotoSearchBitmapPreprocessor@c8ff.getByteArray\$2\$1")

    // The cache is read and written only while synchronized on the cache object itself, so both
    // places must lock the same instance.
    val cached = BitmapByteArrayLoader.cache.let { map ->
        synchronized(map) { map[cacheKey] }
    } as Deferred<*>?

    val processedByteArray = (cached?.await() as ByteArrayResult?)?.processedByteArray
    if (processedByteArray != null && processedByteArray.isNotEmpty()) {
        continuation.resume(processedByteArray)
        TraceLogger.end("PhotoSearchBitmapPreprocessor@c8ff.getByteArray\$2\$1")
        return
    }

    val deferred = async {
        BitmapCompressJob(cacheKey, width, height, format)
    }
    continuation.resume((deferred.await() as ByteArrayResult?)?.processedByteArray)

    synchronized(BitmapByteArrayLoader.cache) {
        BitmapByteArrayLoader.cache.put(cacheKey, deferred)
    }

    TraceLogger.end("PhotoSearchBitmapPreprocessor@c8ff.getByteArray\$2\$1")
}
