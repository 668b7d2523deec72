/*
 * Launches, in the upsert view model's scope, the check that runs before a board upsert. It picks
 * a step from the view model by panel type and runs that step's execute with a check request built
 * from the context, fallback board, view model and its scope. The AI summary type never reaches
 * execute.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.upsert.LiveBoardUpsertViewModel
import com.bytedance.android.livesdk.model.Board
import kotlinx.coroutines.launch

fun boardCheckBeforeUpsert(
        type: BoardsPanelType,
        viewModel: LiveBoardUpsertViewModel,
        context: Context,
        fallbackBoard: Board
    ) = viewModel.viewModelScope.launch {
        when (type) {
            BoardsPanelType.DECORATION_BOARD -> {
                viewModel.setLoading(true)
                viewModel.decorationStep.value
            }

            BoardsPanelType.AI_SUMMARY_DECORATION_BOARD -> {
                viewModel.setLoading(true)
                viewModel.onReady()
                // return@launch ends the coroutine, so this type only turns on loading and calls
                // onReady.
                return@launch
            }

            // Unlike the decoration branch, this one does not set loading before its step runs.
            BoardsPanelType.FULLY_CUSTOMIZED_BOARD -> {
                viewModel.fullyCustomizedStep.value
            }
        }.execute(
            InsertBoardCheckRequest(
                context = context,
                fallbackBoard = fallbackBoard,
                viewModel = viewModel,
                coroutineScope = viewModel.viewModelScope,
                params = UpsertParams(
                    source = viewModel.saveDataState.value?.showEntrance ?: "live_take_page",
                    itemOrderInPage = 0,
                    stage = 6
                ),
            )
        )
    }
