/*
 * Refetches the holder's board by id through LiveBoardApi, and only when the call succeeds passes
 * the response and model to a background runner.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.LiveBoardApi
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.viewmodel.LiveBoardsPageViewModel

internal suspend fun refreshCompensationBoardCoroutine(
    board: BoardHolder,
    model: LiveBoardsPageViewModel
) {
    TraceSection.begin("LiveBoardsPageViewModel@b609.refreshCompensationCombinationBoard\$1\$1")

    val result = runCatching {
        // Both the getInstance call and the lookup sit inside runCatching, so a throw from either
        // counts as a failed fetch.
        ServiceLocator4.getInstance()
        ServiceLocator4[LiveBoardApi::class.java]
            .getBoard(board.board.id)
    }

    if (result.isSuccess) {
        ViewUtils.runInBackground(
            BoardResponseUpdateLambda(result.getOrThrow(), model)
        )
    }

    TraceSection.end("LiveBoardsPageViewModel@b609.refreshCompensationCombinationBoard\$1\$1")
}
