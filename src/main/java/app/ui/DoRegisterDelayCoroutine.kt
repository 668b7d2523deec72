/*
 * After 150 ms, cancels whatever worker job the manager holds, inside a trace section.
 */
package app.ui

import kotlinx.coroutines.delay

private suspend fun DoRegisterDelayCoroutine(manager: AnimSeqShowMgr): Unit {
    TraceLogger.begin("AnimSeqShowMgrImpl@5.doRegister$2")
    delay(150L)
    manager.workerJob?.cancel()
    TraceLogger.end("AnimSeqShowMgrImpl@5.doRegister$2")
}
