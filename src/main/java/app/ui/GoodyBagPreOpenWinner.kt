/*
 * Waits 2500 ms, then opens the winner page if the holder's latest message has non-null winners; a
 * null message or null winners dismisses it instead.
 */
package app.ui

import kotlinx.coroutines.delay

object GoodyBagPreOpenWinner {

    suspend fun preOpenWinnerPage(bv: ListenerHolder3) {
        TraceLogger.begin("GoodyBagPresenter@6f83.preOpenWinnerPage$3$1")
        delay(2500)
        if (bv.latestMessage?.winners != null) {
            bv.openWinnerPage()
        } else {
            bv.dismissWinnerPage()
        }
        TraceLogger.end("GoodyBagPresenter@6f83.preOpenWinnerPage$3$1")
    }

}
