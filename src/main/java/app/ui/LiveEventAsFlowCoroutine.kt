/*
 * Turns a LiveEvent into a cold Flow: each collector registers an observer on the main thread,
 * gets every observed value through the channel, and unregisters it once collection is cancelled.
 */
package app.ui

import com.bytedance.als.LiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext

fun <T> LiveEvent<T>.asFlow(): Flow<T> {
    return callbackFlow {
        // trySend never suspends, so a full buffer cannot block the observer callback.
        val observer = Observer<T> { trySend(it).isSuccess }
        try {
            withContext(Dispatchers.Main.immediate) {
                observe(observer)
            }
            awaitCancellation()
        } finally {
            // Runs after cancellation, so the removal must not be cancellable itself.
            withContext(Dispatchers.Main.immediate + NonCancellable) {
                removeObserver(observer)
            }
        }
    }
}
