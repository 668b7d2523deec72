/*
 * Fetches the board for boardId from LiveBoardApi and reduces it to one logged boolean, which is
 * passed with the widget to ViewUtils.runInBackground inside a matching TraceLogger begin/end
 * pair.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.preview.widget.boards.LiveBoardsWidget
import com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.LiveBoardApi
import com.bytedance.common.utility.Logger
import kotlin.jvm.internal.AwS119S0110000_6
import alrelin.api.anchor.GetBoardResponse

class AppealStatusRefreshTask(
    private val boardId: Long,
    private val widget: LiveBoardsWidget,
) {
    suspend fun refresh() {
        TraceLogger.begin("LiveBoardsWidget@32f5.appealStatusRefresh\$1\$1")
        runCatching {
            val api = ApiServiceFactory.get().getService(LiveBoardApi::class.java)
            val board = (api.getBoard(boardId).data as GetBoardResponse.ResponseData?)?.board
            // A null response body or null board gives false, so status 1 gives false and only
            // status 2 gives true.
            val statusMatched = board != null && board.status == 2
            Logger.i("board_feature", "check status $statusMatched")
            statusMatched
        }.onSuccess { result ->
            ViewUtils.runInBackground(AwS119S0110000_6(result, widget, 10))
        }
        TraceLogger.end("LiveBoardsWidget@32f5.appealStatusRefresh\$1\$1")
    }
}
