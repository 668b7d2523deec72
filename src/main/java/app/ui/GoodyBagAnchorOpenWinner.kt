/*
 * Switches to the main dispatcher to run the anchor winner-page task for the given holder, with
 * trace begin and end recorded around it.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object GoodyBagAnchorOpenWinner {

    suspend fun anchorOpenWinnerPage(bv: ListenerHolder3) {
        TraceLogger.begin("GoodyBagPresenter@6f83.anchorOpenWinnerPage$1")
        withContext(Dispatchers.Main, GoodyBagAnchorOpenWinnerTask(bv))
        TraceLogger.end("GoodyBagPresenter@6f83.anchorOpenWinnerPage$1")
    }

}
