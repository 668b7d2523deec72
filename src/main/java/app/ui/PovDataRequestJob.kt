/*
 * After a fixed 1500 ms wait, runs a PovDataContinuation for the task and callback on
 * Dispatchers.Main.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

public suspend fun requestPovData(task: PovTask, callback: Function1<Int, Unit>) {
    TraceSection.begin("PovTask@b799.requestPovData\$1\$1")
    // delay suspends without blocking a thread, and cancellation during the wait ends the function
    // here.
    delay(1500L)
    withContext(Dispatchers.Main, PovDataContinuation(task, callback))
    TraceSection.end("PovTask@b799.requestPovData\$1\$1")
}
