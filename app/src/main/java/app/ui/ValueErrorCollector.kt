package app.ui

import kotlinx.coroutines.CompletableDeferred

/** Takes one value or one error, and hands it to whoever awaits it. */
class ValueErrorCollector<R> {
    private val deferred = CompletableDeferred<R>()

    fun acceptValue(value: R) {
        deferred.complete(value)
    }

    fun acceptError(error: Throwable) {
        deferred.completeExceptionally(error)
    }

    suspend fun await(): R = deferred.await()
}
