/*
 * Waits timeoutMillis, then, if the collector has not completed, cancels the future with
 * interruption and records a TimeoutException as its error.
 */
package app.ui

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.TimeoutException

internal suspend fun asDeferredTimeout(timeoutMillis: Long, deferred: ValueErrorCollector<Any?>, future: ListenableFuture<Any?>) {
    delay(timeoutMillis)
    if (!deferred.isCompleted) {
        future.cancel(true)
        deferred.acceptError(TimeoutException())
    }
}
