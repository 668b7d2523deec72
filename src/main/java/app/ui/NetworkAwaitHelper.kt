/*
 * Turns callback-style network calls into suspending ones. awaitDownloadFile enqueues the call and
 * cancels it if the coroutine is cancelled. The other two functions turn failures into null but
 * rethrow CancellationException so cancellation still propagates.
 */
package app.ui

import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

object NetworkAwaitHelper {
   suspend fun <T> awaitDownloadFile(deferred: ApiCall<T>) = suspendCancellableCoroutine<T?> { cont ->
        deferred.enqueue(ContinuationResponseCallback(cont, 3))
        // Lets cancelling the coroutine reach the underlying call.
        cont.invokeOnCancellation(CallCancelHandler(deferred))
    }
    
      suspend fun <T> awaitOrNull(api: ApiObservable<T>): T? =
          runCatching { api.await() }
              .getOrElse { throwable: Throwable ->
                  if (throwable is CancellationException) throw throwable
                  null
              }

       suspend fun <T> awaitWithHandler(
        deferred: ApiCall<T>,
        handler: ((Throwable) -> Unit)?
    ): T? = runCatching {
        awaitDownloadFile(deferred)
    }.getOrElse { throwable ->
        if (throwable is CancellationException) {
            // The handler also sees cancellations before they are rethrown.
            handler?.invoke(throwable)
            throw throwable
        }
        handler?.invoke(throwable)
        null
    }
}
