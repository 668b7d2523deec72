/*
 * Suspending step that runs inside a trace section: it updates the stream request's stored state
 * to STREAMING only when the request resumes, then always notifies STREAMING and finishes the
 * request.
 */
package app.ui

class ExecuteTop1StreamCoroutine(private val `$request`: Top1StreamRequestParam<*>, private val `$streamRequest`: BaseStreamRequest<*>) {
    suspend operator fun invoke() {
        TraceLogger.begin("Top1StreamRequest@f839.executeTop1StreamRequest\$2")
        if (`$request`.resume == true) {
            `$streamRequest`.updateState(StreamLoadState.STREAMING)
        }
        `$streamRequest`.notifyState(StreamLoadState.STREAMING)
        `$streamRequest`.finish(false, true)
        TraceLogger.end("Top1StreamRequest@f839.executeTop1StreamRequest\$2")
    }
}
