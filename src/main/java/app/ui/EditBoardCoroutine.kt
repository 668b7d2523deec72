/*
 * Suspend function that opens a board for editing. It looks up the anchor board service and checks
 * widget edit permission. If permission is granted, it asks the display state manager to open the
 * board with entrance, emptiness and previous-page metadata, then sets a loading state. Trace
 * begin and end bracket the whole body, including the early return when no service is found.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.viewmodel.LiveBoardsPageViewModel

suspend fun editBoard(context: Context, model: LiveBoardsPageViewModel, boardItem: BoardCellItem2) {
  TraceLogger.begin("LiveBoardsPageViewModel@b609.editBoard\$1")
  val boardService =
    ServiceLocator26.getService(IEffectService::class.java)
      .getEffectBoardService("anchor", "") ?: return TraceLogger.end("LiveBoardsPageViewModel@b609.editBoard\$1")

  // Without permission nothing else happens apart from the closing trace call.
  val hasPermission = boardService.checkEditPermission(context, BoardType2.WIDGET)
  if (hasPermission) {
    val displayStateManager = model.boardsDisplayStateManager
    if (displayStateManager != null) {
      val board = boardItem.board
      val metadata = HashMap<String, String>()
      metadata["decoration_entrance"] = model.getPageParams().decorationEntrance ?: ""
      // BoardUtils decides emptiness; "1" marks an empty board and "0" any other.
      metadata["is_empty"] = if (BoardUtils.isEmptyBoard(boardItem.board)) "1" else "0"
      metadata["previous_page"] = "my_decoration_card"
      displayStateManager.openBoard(board, 1, metadata)
    }
    model.setState(BoardsLoadingStateAction())
  }

  TraceLogger.end("LiveBoardsPageViewModel@b609.editBoard\$1")
}
