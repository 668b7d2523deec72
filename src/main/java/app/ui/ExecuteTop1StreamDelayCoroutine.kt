/*
 * Suspending step that waits 100 ms, then sets the stream request's state to SUCCESS and completes
 * it, all inside a trace section.
 */
package app.ui

import kotlinx.coroutines.delay

class ExecuteTop1StreamDelayCoroutine(private val `$streamRequest`: BaseStreamRequest<*>) {
    suspend operator fun invoke() {
        TraceLogger.begin("Top1StreamRequest@f839.executeTop1StreamRequest\$5")
        delay(100)
        `$streamRequest`.updateState(StreamLoadState.SUCCESS)
        `$streamRequest`.complete()
        TraceLogger.end("Top1StreamRequest@f839.executeTop1StreamRequest\$5")
    }
}
