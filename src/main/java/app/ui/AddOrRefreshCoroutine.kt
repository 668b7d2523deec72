/*
 * Adds or refreshes a board's effect. The path saved from the previous capture is stored under the
 * board key, and a fresh capture is stored under the image key. The board's layer and touch flags
 * are then copied from effectsPaused and effectsReady before the view is added, the update message
 * is sent and the board's callback is told it rendered.
 */
package app.ui

import com.bytedance.android.live.effect.api.IEffectService

internal suspend fun BoardManager.realAddOrRefresh(board: BoardItem2, action: BoardAction2?) {
    var lastViewPath = board.config.lastViewPath
    if (lastViewPath != null && ViewUtils.hasText(lastViewPath)) {
        EffectRepository.get().put(LiveBoardMessageBuilder.boardKeyFor(board), lastViewPath)
        BoardEffectLog.logMessage("image btm set:${LiveBoardMessageBuilder.boardKeyFor(board)}")
    }
    var imagePathTop = captureBoardImage(board)
    if (ViewUtils.hasText(imagePathTop)) {
        EffectRepository.get().put(LiveBoardMessageBuilder.imageKeyFor(board), imagePathTop)
        // This is saved so the next refresh can store this capture under the board key.
        board.config.lastViewPath = imagePathTop
        BoardEffectLog.logMessage("image top set::${LiveBoardMessageBuilder.imageKeyFor(board)}")
    }
    val newLayer = effectsPaused
    board.config.boardLayer = newLayer
    board.config.disableTouch = effectsReady
    addBoardView(board, false)
    val msg = LiveBoardMessageBuilder.buildBoardUpdateJson(board, action)
    BoardEffectLog.logMessage("addOrRefresh:$msg")
    val service2 = ServiceLocator12.get(IEffectService::class.java)
    if (service2 != null && service2.boardEffectMessageHelper != null) {
        BoardMessageHandler.sendRawMessage(msg)
    }
    BoardManager.sendEffectMessage(board, action)
    board.statusCallback?.onRendered()
    updateSeiInfo()
}
