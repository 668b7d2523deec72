/*
 * Gets a pending bitmap load for a span and passes it to SpanBitmapLoader on the IO dispatcher. If
 * a deferred is supplied, it is used as is. Otherwise the span's cache, guarded by the span's
 * mutex, provides one under key or stores a newly started one. This way, callers asking for the
 * same key share a single load.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class BitmapDeferredLoader(
    private val deferred: Deferred<Bitmap?>?,
    private val spanRef: WeakReference<TakoConstants>,
    private val key: String,
    private val context: Context,
    private val image: BaseImage,
    private val retryCount: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("TakoDataCollectionVideoSpan@e534.loadBitmapFromDeferred\$1")
        val bitmapDeferred = deferred ?: run {
            // If the span has been garbage collected there is nothing to draw into, so the trace
            // is closed and the call returns without loading.
            val span = spanRef.get() ?: run {
                TraceLogger.end("TakoDataCollectionVideoSpan@e534.loadBitmapFromDeferred\$1")
                return
            }
            val mutex = span.mutex
            // Holding the lock across the lookup and put stops two callers from both missing the
            // cache and starting duplicate loads for one key. The finally block releases it even
            // if starting the load throws.
            mutex.lock(null)
            try {
                val cache = span.cache
                val cachedDeferred = cache.get(key)
                // Reuse a cached load unless it is missing, failed or was cancelled
                val deferred = if (cachedDeferred != null && (cachedDeferred.isActive || (cachedDeferred.isCompleted && cachedDeferred.getCompletionExceptionOrNull() == null))) {
                    cachedDeferred
                } else {
                    // async returns at once, so the lock covers only the lookup, while decoding
                    // runs in the caller's scope.
                    val newDeferred = scope.async(CoroutineDispatchers.ioDispatcher) {
                        BaseImageBitmapLoader(context, image)()
                    }
                    cache.put(key, newDeferred)
                    newDeferred
                }
                deferred
            } finally {
                mutex.unlock(null)
            }
        }
        withContext(IoDispatcher.dispatcher) {
            SpanBitmapLoader(bitmapDeferred, spanRef, key, retryCount, image).invoke()
        }
        TraceLogger.end("TakoDataCollectionVideoSpan@e534.loadBitmapFromDeferred\$1")
    }
}
