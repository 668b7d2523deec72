/*
 * Wraps a ListenableFuture in a Deferred3. A future that has already finished yields a settled
 * deferred at once. Otherwise a listener on the direct executor settles it later, a coroutine
 * built with 3000 ms and both objects is launched on the IO dispatcher, and a cancellation handler
 * built around the future is registered on the deferred.
 */
package app.ui

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlin.jvm.internal.AwS566S0100000_4

fun toSafeFuture(futuresFuture: ListenableFuture<Any>): Deferred3 {
    if (futuresFuture.isDone) {
        try {
            return DeferredFactory.completedDeferred(FutureUtils3.getUninterruptibly(futuresFuture))
        } catch (e: ExecutionException) {
            val deferred = DeferredFactory.createDeferred()
            // The ExecutionException is unwrapped so the deferred fails with the future's own
            // cause, or with the wrapper itself when that cause is null.
            deferred.completeExceptionally(e.cause ?: e)
            return deferred
        } catch (e: CancellationException) {
            val deferred = DeferredFactory.createDeferred()
            deferred.completeExceptionally(e)
            return deferred
        }
    }
    val deferred = DeferredFactory.createDeferred()

    // Add listener to the future: complete deferred when future completes
    val callback = FutureCallbackSettler(deferred)
    val executor = DirectExecutor3.INSTANCE
    futuresFuture.addListener(FutureCallbackAdapter(futuresFuture, callback), executor)

    CoroutineLauncher6.launch(
        EmptyCoroutineScope,
        CoroutineDispatchers.ioDispatcher,
        null,
        AsDeferredTimeoutLambda(3000L, deferred, futuresFuture, null),
        2
    )

    deferred.invokeOnCancellation(AwS566S0100000_4(futuresFuture, 17))
    return deferred
}
