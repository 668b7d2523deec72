/*
 * Sends one heartbeat on resume, using the context of the callback, which must be a Paused
 * instance or the cast throws.
 */
package app.ui

class HeartbeatResumeContinuation(
    private val session: HeartbeatSession,
    private val callback: Callback4,
) {
    suspend fun invokeSuspend() {
        TraceSection.begin("HeartbeatSession@a8fa.resume\$1")
        val context = (callback as Paused).context
        session.beat(context)
        TraceSection.end("HeartbeatSession@a8fa.resume\$1")
    }
}
