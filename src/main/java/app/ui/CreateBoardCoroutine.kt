/*
 * Checks that the anchor effect board service has a widget board ready. If it does, the function
 * tells the model's display-state manager about the change and moves the page into a loading
 * state. The trace section opened at the start is closed on every exit.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.viewmodel.LiveBoardsPageViewModel

internal suspend fun createBoardCoroutine(
    context: Context,
    model: LiveBoardsPageViewModel,
    isAutoSelectBoard: Boolean
) {
    TraceSection.begin("LiveBoardsPageViewModel@b609.createBoard$6")

    val service = ServiceLocator12.get(IEffectService::class.java)
    val boardService = service.getEffectBoardService("anchor", "")
    // Without a board service the function returns early but still ends the trace, so begin and
    // end stay paired.
    if (boardService == null) {
        TraceSection.end("LiveBoardsPageViewModel@b609.createBoard$6")
        return
    }

    val success = boardService.ensureBoardReady(context, BoardType2.WIDGET)
    if (success) {
        model.boardsDisplayStateManager?.notifyBoardChange(
            1, "live_take_page", isAutoSelectBoard
        )
        model.setState(BoardsLoadingStateAction2())
    }

    TraceSection.end("LiveBoardsPageViewModel@b609.createBoard$6")
}
