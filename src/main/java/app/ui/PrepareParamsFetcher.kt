/*
 * Suspends until the auth key future completes and passes the continuation to
 * FutureResultCallback; cancelling the caller neither resumes it early nor cancels the request.
 */
package app.ui

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors
import kotlin.coroutines.suspendCoroutine

private suspend fun fetchPrepareParams(): Any? = suspendCoroutine {
    val future = ServiceLocator30.getInstance().publishService.getAuthKeyService().requestAuthKey(null, false)
    Futures.addCallback(
        future,
        FutureResultCallback(it),
        MoreExecutors.directExecutor()
    )
}
