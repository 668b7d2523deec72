/*
 * Runs the first event-handling task for the holder on the main dispatcher, enclosed by a trace
 * span.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object GoodyBagHandleEventOne {

    suspend fun handleEvent(bv: ListenerHolder3) {
        TraceLogger.begin("GoodyBagPresenter@6f83.handleEvent$1")
        withContext(Dispatchers.Main, GoodyBagHandleEventOneTask(bv))
        TraceLogger.end("GoodyBagPresenter@6f83.handleEvent$1")
    }

}
