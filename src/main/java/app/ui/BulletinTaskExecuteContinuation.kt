/*
 * Waits for the manager's delayMillis and then runs block, all inside a trace section.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun BulletinTaskExecuteContinuation(manager: BulletinTaskManager, block: suspend () -> Unit) {
    TraceLogger.begin("BulletinTaskManager@936c.executeAsync\$1")
    val delayMillis = manager.delayMillis()
    delay(delayMillis)
    block()
    TraceLogger.end("BulletinTaskManager@936c.executeAsync\$1")
}
