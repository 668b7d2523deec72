/*
 * Waits 500 ms, stores the visibility flag, then refreshes every board on the main thread using
 * the routine that matches its applyStyle1Bar setting.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Update visibility for all boards.
 */
public suspend fun BoardManager.updateBoardVisibility(isVisible: Boolean) {
    delay(500L)
    boardVisible = isVisible
    getBoards().forEach { board ->
        try {
            if (board.config.applyStyle1Bar) {
                // Each launch gets its own scope, so the loop does not wait for any refresh to
                // finish.
                CoroutineScope(Dispatchers.Main).launch { refreshStyle1BarVisibility(board) }
            } else {
                CoroutineScope(Dispatchers.Main).launch { refreshBoardVisibility(board, null) }
            }
        } catch (ex: Exception) {
            Logger.e(ex)
        }
    }
}
