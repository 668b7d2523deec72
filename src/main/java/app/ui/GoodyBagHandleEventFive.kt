/*
 * Waits half a second, then runs the fifth event-handling task for the holder on the main
 * dispatcher, all inside one trace span.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object GoodyBagHandleEventFive {

    suspend fun handleEvent(bv: ListenerHolder3) {
        TraceLogger.begin("GoodyBagPresenter@6f83.handleEvent$5")
        delay(500)
        withContext(Dispatchers.Main, GoodyBagHandleEventFiveTask(bv))
        TraceLogger.end("GoodyBagPresenter@6f83.handleEvent$5")
    }

}
