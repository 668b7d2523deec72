/*
 * Performs the actual upsert for the board upsert view model. It resets state, has the repository
 * held by the Idle state upsert the holder's board, then on the main thread records timing marks
 * and stores a preload transform built from the result. On failure it marks the state failed,
 * shows a toast, reports a monitor event and logs the error. Only the failure path calls the
 * BoardSaveTimingTracer finish methods.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.upsert.LiveBoardUpsertViewModel
import com.bytedance.android.livesdk.model.Board
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun boardUpsertReally(
        viewModel: LiveBoardUpsertViewModel,
        holder: BoardHolder,
        forceUpsert: Boolean,
        fallbackBoard: Board,
        sourceContext: Context?,
        bitmap: Bitmap?
    ) = viewModel.viewModelScope.launch {
        viewModel.setState { resetState() }
        runCatching {
            // The cast assumes an Idle state whose operator is a BoardsRepository; otherwise the
            // ClassCastException is caught by runCatching and takes the failure path.
            var repository = (viewModel.stateStore.value as BoardUpsertState.Idle).operator as BoardsRepository
            repository.upsertBoard(holder, forceUpsert)
        }.onSuccess {
            withContext(Dispatchers.Main) {
                // request_start is the time since the check_pass segment began, e.g. a clock of
                // 1500 and a segment start of 1200 gives 300.
                viewModel.boardUpsertTimingTracer.mark(
                    "request_start",
                    System.currentTimeMillis() - viewModel.boardUpsertTimingTracer.getSegmentStart("check_pass")
                )

                // request_end takes the cost time reported in the result, not a clock reading.
                viewModel.boardUpsertTimingTracer.mark("request_end", it.costTime.toLong())

                // The board id falls back from the returned board to fallbackBoard's id, then to
                // 0.
                viewModel.setState {
                    copy(
                        loading = false,
                        preloadTransform = boardDetailPreloadTransform(
                            result = it,
                            type = type,
                            fallbackBoard = fallbackBoard,
                            source = "upsert_board",
                            boardId = it.data?.board?.boardId ?: fallbackBoard?.boardId ?: 0L,
                            itemOrderInPage = 0,
                            preloadId = preloadId,
                            scene = context.takePageEntrance,
                            errorCode = "",
                            timelineTracer = viewModel.boardUpsertTimingTracer
                        )
                    )
                }
                viewModel.boardUpsertTimingTracer.mark("result_dispatched")
            }
        }.onFailure {
            withContext(Dispatchers.Main) {
                viewModel.setState { copy(loading = false, failed = true) }
                viewModel.showToast(viewModel.getTakePageString("PCS_boards_panel_update_publish_failure"))
                // The error code is the ApiRequestException code as text, or empty for any other
                // exception.
                BoardMonitorUtil.boardUpdatePublishMonitor("live_decoration_board_upsert", false, (it as? ApiRequestException)?.errorCode?.toString().orEmpty(), false)
                PcsLog.e(TAG, "upsert: $it")
                viewModel.boardUpsertTimingTracer.mark(
                    "check_result",
                    System.currentTimeMillis() - viewModel.boardUpsertTimingTracer.getSegmentStart("preload_start")
                )
            }
            BoardSaveTimingTracer.finishEdit("upsert_board")
            BoardSaveTimingTracer.markEditUpsertEnd()
        }
    }
