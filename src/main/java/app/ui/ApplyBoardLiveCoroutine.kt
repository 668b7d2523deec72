/*
 * Sends a board-apply request for a room from a coroutine launched on the view model. It holds the
 * view model's mutex, so apply requests run one at a time. The request carries each board item's
 * id and position. Cancellation is rethrown and any other failure is dropped.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.BoardsDisplayViewModel
import com.bytedance.android.livesdk.model.Board
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withLock
import webcast.api.smb.SMBBoardLiveApplyItem
import webcast.api.smb.SMBBoardLiveApplyReq

fun BoardsDisplayViewModel.applyBoardLiveInternal(board: Board, roomId: Long, action: Int) = launch {
    mutex.withLock {
        try {
            val applyRequest = SMBBoardLiveApplyReq().apply {
                this.roomId = roomId
                this.boardId = board.id
                this.action = action
                itemList.addAll(board.boardItemList.map {
                    SMBBoardLiveApplyItem().apply {
                        this.itemId = it.id
                        this.position = it.position
                    }
                })
            }
            boardApi.applyBoardLive(applyRequest)
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the launched coroutine still ends it instead of being
            // swallowed below.
            throw e
        } catch (e: Exception) {
            // A failed apply request is ignored.
        }
    }

}
