/*
 * Deletes the payload's board through the model's repository inside runCatching, and only on
 * success continues on the main dispatcher.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.viewmodel.LiveBoardsPageViewModel

internal suspend fun deleteBoardsCoroutine(
    model: LiveBoardsPageViewModel,
    payload: BoardPayload
) {
    TraceSection.begin("LiveBoardsPageViewModel@b609.deleteBoards$1")

    val result = runCatching {
        val operatorHolder = model.operatorHolder.value
        // If the operator is not a BoardsRepository, the cast throws inside runCatching and the
        // deletion counts as failed.
        val operator = operatorHolder.operator as BoardsRepository
        operator.deleteBoard(payload.getBoard().id)
    }

    if (result.isSuccess) {
        CoroutineLauncher4.withContext(
            Dispatchers2.mainDispatcher,
            DeleteBoardsCoroutine2(model, payload, null)
        )
    }

    result.exceptionOrNull()

    TraceSection.end("LiveBoardsPageViewModel@b609.deleteBoards$1")
}
