package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

/**
 * Runs a suspending block that is cancelled when it takes longer than the given time.
 */
object TimeoutHelper {
    @JvmStatic
    suspend fun <T> runWithTimeout(timeoutMillis: Long, block: suspend CoroutineScope.() -> T): T =
        withTimeout(timeoutMillis, block)
}
