/*
 * Runs the session's tick loop inside a named trace section until its coroutine stops being
 * active.
 */
package app.ui

suspend fun runHeartbeatStart(
    session: HeartbeatSession,
    context: HeartbeatContext,
) {
    TraceLogger.begin("HeartbeatSession@a8fa.start$1")
    session.tickLoop(context)
    TraceLogger.end("HeartbeatSession@a8fa.start$1")
}
