/*
 * Prefetches a URI at the given priority on the IO dispatcher and suspends until a Boolean result
 * arrives.
 */
package app.ui

import android.net.Uri
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

suspend fun prefetchGuideIconUri(uri: Uri, priority: Priority7) = withContext<Boolean>(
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
            // On a miss, the continuation is handed to BooleanResultListener, which resumes it
            // from the shared executor once the fetch finishes.
            d.subscribe(BooleanResultListener(cont), ExecutorHolder.getExecutor())
        }
    }
}
