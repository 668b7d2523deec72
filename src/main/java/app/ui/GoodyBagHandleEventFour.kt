/*
 * Runs the fourth event-handling task for the holder on the main dispatcher, inside a begin and
 * end trace span.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object GoodyBagHandleEventFour {

    suspend fun handleEvent(bv: ListenerHolder3) {
        TraceLogger.begin("GoodyBagPresenter@6f83.handleEvent$4")
        withContext(Dispatchers.Main, GoodyBagHandleEventFourTask(bv))
        TraceLogger.end("GoodyBagPresenter@6f83.handleEvent$4")
    }

}
