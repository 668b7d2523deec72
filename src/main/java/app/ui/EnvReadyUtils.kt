package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object EnvReadyUtils {

    /**
     * Null means no callback was given; Unit means onSuccess(true) was called.
     */
    fun signalSuccess(vrr: TaskCallback?): Unit? {
        val callback = vrr ?: return null
        callback.onSuccess(true)
        return Unit
    }

    fun signalSuccessAlt(vrr: TaskCallback?): Unit? {
        val lRef = vrr ?: return null
        lRef.onSuccess(true)
        return Unit
    }

    /**
     * Waits on the IO dispatcher until the node reports its environment ready.
     * Any exception, the timeout included, yields `false` with its cause.
     */
    suspend fun awaitEnvReady(t: TarsTaskNode): Pair<Boolean, Throwable?> =
        try {
            withContext(Dispatchers.IO) {
                t.forEverySagaStep()
            }
        } catch (e: Exception) {
            false to e
        }
}
