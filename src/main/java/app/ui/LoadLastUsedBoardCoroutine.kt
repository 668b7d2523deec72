package app.ui

import com.bytedance.android.live.PreviewBoardRenderDoneEvent
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.SmbLiveKickstarterSetting
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.BoardsDisplayViewModel
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AFwS257S0000000_24

import alrelin.api.anchor.GetBoardResponse

internal suspend fun loadLastUsedBoardCoroutine(
    model: BoardsDisplayViewModel,
    isAutoApply: Boolean,
    dataChannel: DataChannel
) {
    TraceSection.begin("BoardsDisplayViewModel@4c6d.loadLastUsedBoard$1")

    val lastUsedModel = AbTestSettings.lastUsedBoards.getLastUsedModel()

    if (!isAutoApply) {
        TraceSection.end("BoardsDisplayViewModel@4c6d.loadLastUsedBoard$1")
        return
    }

    val t0 = System.currentTimeMillis()

    val api = model.boardApi
    val boardId = lastUsedModel.boardId

    val response = api.getBoard(boardId)
    val baseResponse = response as BaseResponse<*>
    val responseData = baseResponse.data as GetBoardResponse.ResponseData?

    val board = responseData?.board
    if (board == null) {
        if (SmbLiveKickstarterSetting.isEnabled()) {
            model.pendingBoardId = lastUsedModel.boardId
            dataChannel.post(PreviewBoardRenderDoneEvent::class.java, true)
        }
        TraceSection.end("BoardsDisplayViewModel@4c6d.loadLastUsedBoard$1")
        return
    }

    val liveData = model.boardEditor?.getBoardLiveData()
    val editorState = liveData?.value

    if (editorState is PreviewState) {
        model.boardEditor?.previewBoard(board)
    } else {
        val dt = System.currentTimeMillis() - t0
        BoardSaveTimingHolder.onBoardRemoved(dt)
        BoardSaveTimingHolder.recordStageResult(BoardAction.BOARD_APPLY, board.id)
        BoardSaveTimingHolder.markAutoApply(ReplaceReason.AUTO_APPLY_LAST_USED_BOARD)

        val metadata = AFwS257S0000000_24.`get$arr$`(555)
        model.boardEditor?.applyBoard(board, true, metadata)
    }

    ViewUtils.runInBackground(
        BoardAnalyticsParamsAction(dataChannel, board)
    )

    TraceSection.end("BoardsDisplayViewModel@4c6d.loadLastUsedBoard$1")
}
