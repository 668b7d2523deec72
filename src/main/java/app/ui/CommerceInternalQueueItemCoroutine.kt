/*
 * Runs one background job's doRun in a trace section, launched by internalQueue.
 */
package app.ui

suspend fun internalQueue(r: MessageJob) { TraceSection.begin("MessageJob\$CommerceAgentActionQueue@fc14.internalQueue\$2\$1")
    r.doRun()
    TraceSection.end("MessageJob\$CommerceAgentActionQueue@fc14.internalQueue\$2\$1")
}
