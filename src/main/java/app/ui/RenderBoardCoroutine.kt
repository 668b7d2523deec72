/*
 * Renders a board by starting three IO tasks together: a resource check that yields the effect
 * state, a setup task, and a prepare job that returns top and bottom image paths. Only when the
 * state is 2 and the job returned a pair are the images stored, the view added and the update
 * message sent. Trace stages are recorded under groupId plus boardId, and that business session is
 * then ended.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import com.bytedance.android.live.effect.api.IEffectService

internal suspend fun CoroutineScope2.renderBoard(
    context: Context, boardManager: BoardManager, board: BoardItem2, action: BoardAction2?
) {
    val applyBoardTask = async(IoDispatcher.instance) {
        boardManager.checkResources(context, board.config.boardBizType)
        // Prefer the cached state; otherwise wait for the next emitted one
        val cachedState = ListUtils.lastOrNull(boardManager.getEffectState().stateFlow.cachedValues()) as Int?
        cachedState ?: (FlowUtils2.collectOnce(boardManager.getEffectState().stateFlow) as Number).toInt()
    }
    val task2 = async(IoDispatcher.instance, block = RenderSetupTask(null))
    val task3 = async(IoDispatcher.instance, block = BoardPrepareJob(board, boardManager, null))
    // All three tasks are awaited before the check, so the view is added only after the setup task
    // has also finished.
    val state = applyBoardTask.await()
    val pair = task3.await() as Pair<String?, String?>?
    task2.await()
    if (state == 2 && pair != null) {
        val imagePathTop = pair.first
        val imagePathBtm = pair.second
        if (imagePathBtm != null && ViewUtils.hasText(imagePathBtm)) {
            EffectRepository.get().put(LiveBoardMessageBuilder.boardKeyFor(board), imagePathBtm)
        }
        if (imagePathTop != null && ViewUtils.hasText(imagePathTop)) {
            EffectRepository.get().put(LiveBoardMessageBuilder.imageKeyFor(board), imagePathTop)
            // This is recorded so a later refresh can store it under the board key.
            board.config.lastViewPath = imagePathTop
        }
        EventBus4.markStage(
            board.groupId + board.boardId,
            DidAddItemStage,
            "${LiveBoardMessageBuilder.imageKeyFor(board)} ," +
                    "${LiveBoardMessageBuilder.imageKeyFor(board)}" +
                    " --- imagePathTop=${imagePathTop?.let { ViewUtils.hasText(it) }}," +
                    " imagePathBtm=${imagePathBtm?.let { ViewUtils.hasText(it) }}," +
                    " "
        )
        boardManager.addBoardView(board, false)
        EventBus4.markStage(board.groupId + board.boardId, AttachItemView(Rect()), null)
        val msg = LiveBoardMessageBuilder.buildBoardUpdateJson(board, action)
        val service = ServiceLocator12.get(IEffectService::class.java)
        if (service != null && service.boardEffectMessageHelper != null) {
            BoardMessageHandler.sendRawMessage(msg)
        }
        BoardManager.sendEffectMessage(board, action)
        board.statusCallback?.onRendered()
        boardManager.updateSeiInfo()
        EventBus4.markStage(board.groupId + board.boardId, EffectMessage("doAnimation", "${action?.animation?.name}"), msg)
        EventBus4.endBusinessSession(board.groupId + board.boardId)
    }
}
