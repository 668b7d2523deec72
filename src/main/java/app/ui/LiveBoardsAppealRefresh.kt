/*
 * Waits for the widget's refresh delay, then starts the appeal status refresh task on IO within
 * the widget's own scope.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.preview.widget.boards.LiveBoardsWidget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object LiveBoardsAppealRefresh {

    suspend fun appealStatusRefresh(refreshId:Long,widget: LiveBoardsWidget) {
        TraceLogger.begin("LiveBoardsWidget@32f5.appealStatusRefresh$1")
        delay(widget.refreshDelay)
        // launch does not suspend, so the trace ends before the refresh task finishes.
        widget.scope.launch(Dispatchers.IO, block = AppealStatusRefreshTask(refreshId,widget))
        TraceLogger.end("LiveBoardsWidget@32f5.appealStatusRefresh$1")
    }

}
