/*
 * Performs a single upsert for the intelligent board view model, with the same reset, repository
 * call and main-thread timing marks as the plain upsert. On success the state gets a preload
 * transform built from the result, with index as the item order. On failure the state is marked
 * failed but still gets a preload transform built from a null result, the holder's board as
 * fallback and the error code. The list controller is then notified of a data change. This failure
 * path shows no toast and does not call BoardSaveTimingTracer.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.intelligent.LiveIntelligentBoardUpsertViewModel
import com.bytedance.android.livesdk.model.Board
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun intelligentUpsertReally(
        viewModel: LiveIntelligentBoardUpsertViewModel,
        holder: BoardHolder,
        forceUpsert: Boolean,
        index: Int,
        fallbackBoard: Board
    ) = viewModel.viewModelScope.launch {
        viewModel.setState { resetState() }
        runCatching {
            // A state that is not Idle, or an operator that is not a BoardsRepository, throws
            // inside runCatching and lands in onFailure.
            var repository = (viewModel.stateStore.value as BoardUpsertState.Idle).operator as BoardsRepository
            repository.upsertBoard(holder, forceUpsert)
        }.onSuccess {
            withContext(Dispatchers.Main) {
                viewModel.boardUpsertTimingTracer.mark(
                    "request_start",
                    System.currentTimeMillis() - viewModel.boardUpsertTimingTracer.getSegmentStart("check_pass")
                )

                viewModel.boardUpsertTimingTracer.mark("request_end", it.costTime.toLong())

                // Unlike the plain upsert, the board id does not fall back to fallbackBoard, so a
                // missing board gives 0.
                viewModel.setState {
                    copy(
                        loading = false,
                        preloadTransform = boardDetailPreloadTransform(
                            result = it,
                            type = type,
                            fallbackBoard = fallbackBoard,
                            source = "intelligent_upsert_single",
                            boardId = it.data?.board?.boardId ?: 0L,
                            itemOrderInPage = index,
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
                // errorCode is the ApiRequestException code as text, or empty for any other
                // exception.
                viewModel.setState {
                    copy(
                        loading = false,
                        failed = true,
                        preloadTransform = boardDetailPreloadTransform(
                            result = null,
                            type = type,
                            fallbackBoard = holder.board,
                            source = "intelligent_upsert_single",
                            boardId = 0L,
                            preloadId = preloadId,
                            scene = context.takePageEntrance,
                            errorCode = (it as? ApiRequestException)?.errorCode?.toString().orEmpty(),
                            timelineTracer = viewModel.boardUpsertTimingTracer
                        )
                    )
                }
                LiveIntelligentBoardsPanelListController.getInstance().notifyDataChange()

                // check_result is the time since preload_start, measured after the failed state
                // has been set.
                viewModel.boardUpsertTimingTracer.mark(
                    "check_result",
                    System.currentTimeMillis() - viewModel.boardUpsertTimingTracer.getSegmentStart("preload_start")
                )

                PcsLog.e(TAG, "intelligent_upsert: $it")
            }
        }
    }
