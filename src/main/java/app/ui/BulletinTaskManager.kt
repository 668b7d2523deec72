/*
 * Runs suspend blocks on dispatchers from dispatchers, each inside a ten-second timeout and after
 * a delay of delayMillis. Reads use the tertiary or secondary dispatcher depending on
 * useWorkerThread, and writes use the primary one. A failure or timeout closes databaseHolder, is
 * logged and returns null.
 */
package app.ui

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class BulletinTaskManager(val dispatchers: ContentSource, val scope: ScopeHolder, val databaseHolder: BulletinCenter) {
    companion object {
        /**
         * Ten seconds, i.e. 10000 ms; the limit covers the leading delay as well as the block.
         */
        private val TIMEOUT_TIME = TimeUnit.SECONDS.toMillis(10)
    }

    // Delay applied before every read or write task runs.
    val delayMillis: Long by lazy {
        // Computed once on first use, so an instance set later has no effect; without one the
        // build-time value applies.
        val instance = LauncherFactory.instance
        if (instance == null) {
            return@lazy BuildConfig.DELAY_MILLIS
        }
        return@lazy instance.taskExecutionDelayMillis
    }

    suspend fun <T> executeReadTask(block: suspend () -> T?, useWorkerThread: Boolean): T? {
        return try {
            withTimeout(TIMEOUT_TIME) {
                val dispatcher = if (useWorkerThread) {
                    dispatchers.getTertiary()
                } else {
                    dispatchers.getSecondary()
                }
                withContext(dispatcher) {
                    delay(delayMillis)
                    block()
                }
            }
        } catch (ex: Exception) {
            // TimeoutCancellationException is a CancellationException, so only timeouts count as
            // failures; other cancellation is rethrown so the caller's coroutine still cancels.
            if (ex is CancellationException && ex !is TimeoutCancellationException) throw ex
            databaseHolder.close()
            BulletinLogger.error("execute ReadTask Fail: ${ex.message}", ex)
            null
        }
    }

    suspend fun <T> executeWriteTask(block: suspend () -> T?): T? {
        return try {
            withTimeout(TIMEOUT_TIME) {
                withContext(dispatchers.getPrimary()) {
                    delay(delayMillis)
                    block()
                }
            }
        } catch (ex: Exception) {
            if (ex is CancellationException && ex !is TimeoutCancellationException) throw ex
            databaseHolder.close()
            BulletinLogger.error("execute WriteTask Fail: ${ex.message}", ex)
            null
        }
    }

    /**
     * The launched write's result, including a null from failure, is discarded.
     */
    fun executeWriteTaskAsync(block: suspend () -> Unit) {
        scope.launch {
            executeWriteTask(block)
        }
    }
}
