/*
 * Prefetches a URI at the given priority on the IO dispatcher and suspends until a Boolean result
 * arrives.
 */
package app.ui

import android.net.Uri
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

suspend fun prefetchCategoryIconUri(uri: Uri, priority: Priority7) = withContext<Boolean>(
    CoroutineDispatchers.ioDispatcher) {
    val request = ImageRequestBuilder.of(uri).apply { this.priority = priority }.build()
    val cleaner = DraweeControllerFactory.getCacheCleaner() 
    suspendCancellableCoroutine<Boolean> { cont ->
        if (cleaner.isInCache(request)) {
            if (cont.isActive) {
                cont.resume(true)
            }
        } else {
            val d = cleaner.createController(request, null)
            // On a miss, BooleanResultCallback gets the continuation and supplies the result when
            // the data source completes.
            d.subscribe(BooleanResultCallback(cont), ExecutorHolder.getExecutor())
        }
    }
}
