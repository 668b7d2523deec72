/*
 * Drains MessageJob's queues: queued jobs run inline, and each background job gets its own
 * coroutine on backgroundDispatcher.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun internalQueue() { TraceSection.begin("MessageJob\$CommerceAgentActionQueue@fc14.internalQueue\$2")
    while (true) {
        val r = MessageJob.queue.poll()
        if (r != null) {
            r.doRun()
            continue
        }
        // Polled only once queue is empty, so queued jobs come before each background hand-off.
        val r2 = MessageJob.backgroundQueue.poll()
        if (r2 != null) {
            CoroutineScope(MessageJob.backgroundDispatcher).launch {
                internalQueue(r2)
            }
        } else {
            // Clearing started lets the next createJob call restart this loop.
            MessageJob.started = false
            break
        }
    }
    TraceSection.end("MessageJob\$CommerceAgentActionQueue@fc14.internalQueue\$2")
}
