/*
 * Does the same for LiveState: the observer is attached on Main.immediate, values pass through
 * trySend, and the observer is removed when the collector cancels.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext

fun <T> LiveState<T>.asFlow(): Flow<T> {
    return callbackFlow {
        val observer = Observer<T> { trySend(it).isSuccess }
        try {
            withContext(Dispatchers.Main.immediate) {
                observe(observer)
            }
            // Suspends until the collector cancels, so the block never returns normally and the
            // observer stays registered meanwhile.
            awaitCancellation()
        } finally {
            // Runs after cancellation, so the removal must not be cancellable itself.
            withContext(Dispatchers.Main.immediate + NonCancellable) {
                removeObserver(observer)
            }
        }
    }
}
