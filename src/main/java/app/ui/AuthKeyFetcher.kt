/*
 * Turns the auth key service's future into a suspend call by handing the continuation to
 * AuthKeyCallback, which runs on whichever thread completes the future.
 */
package app.ui

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun EcEditVideoCoverMethod.fetchAuthKey(): Any? = suspendCancellableCoroutine { continuation ->
    val future = ServiceLocator30.getInstance().publishService.getAuthKeyService().requestAuthKey(null, false)
    Futures.addCallback(
        future,
        AuthKeyCallback(continuation = continuation),
        MoreExecutors.directExecutor()
    )
    // Cancelling the coroutine cancels the pending request and allows interruption.
    continuation.invokeOnCancellation { future.cancel(true) }
}
