/*
 * Retries the live-start report until it succeeds, the scope is cancelled or maxAttempts is
 * reached, and doubles the wait after each failed try. The attempt count and the delay live in Ref
 * holders shared with the caller, so their values outlast this loop.
 */
package app.ui

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ReportLiveStartRetryCoroutine(
    private val attempts: Ref.IntRef,
    private val maxAttempts: Int,
    private val retryDelay: Ref.LongRef,
    private val liveId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("ECDuringLiveBroadcasterWidget@b309.onSlotCreated\$2")
        // With retryDelay at 0, the first try runs at once and later ones wait 1000, 2000 and then
        // 4000 ms; a success breaks out before the count is raised.
        while (scope.isActive && attempts.element < maxAttempts) {
            if (retryDelay.element > 0L) {
                delay(retryDelay.element)
            }
            try {
                if (LiveStartReporter.reportLiveStart(liveId)) {
                    break
                }
            } catch (e: Exception) {
                // a failed report is retried like an unsuccessful one
            }
            // exponential backoff starting at one second
            retryDelay.element = if (retryDelay.element <= 0L) 1000L else retryDelay.element * 2
            attempts.element++
        }
        TraceLogger.end("ECDuringLiveBroadcasterWidget@b309.onSlotCreated\$2")
    }
}
