/*
 * Traces one immediate job's doRun; TaskDispatcher launches it on the foreground dispatcher.
 */
package app.ui

suspend fun MessageJob.CommerceAgentActionQueue3.dispatchForeground() { TraceSection.begin("MessageJob\$CommerceAgentActionQueue@fc14.dispatchForeground\$1")
    doRun()
    TraceSection.end("MessageJob\$CommerceAgentActionQueue@fc14.dispatchForeground\$1")
}
