/*
 * Waits 300 ms, then adds or refreshes a board in one of two ways chosen by config.nativeRender.
 * The native path stores the item in boardsById, sets its needHide and disableTouch from
 * getBoardById and effectsReady, adds it to the channel, marks trace stages and reports true to
 * the callback itself. The view path builds a chain from applyEffect and hands the callback to the
 * runnable and consumers in that chain, so success or cancellation is reported there rather than
 * in this function.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import Y.CallbackConsumer2
import kotlinx.coroutines.delay

/**
 * 添加或刷新板子
 */
suspend fun EffectBoardService.addOrRefreshBoard(
    item: BoardItem2,
    context: Context,
    listener: BoardAction2,
    callback: CoverSuccessListener<Boolean>
) {
    delay(300)

    if (item.config.nativeRender) {
        // 原生渲染逻辑
        EffectTraceManager.markStage(
            item.groupId + item.boardId,
            EffectTraceManager.DidAddItemStage,
            "native_render"
        )

        // The map entry is written before addBoardToChannel, so the board can already be found by
        // id once it is attached.
        boardsById[item.boardId] = item
        item.config.needHide = getBoardById
        item.config.disableTouch = effectsReady

        addBoardToChannel(item)

        EffectTraceManager.markStage(
            item.groupId + item.boardId,
            EffectTraceManager.AttachItemView(Rect()),
            null
        )

        item.statusCallback?.onShown()

        updateBoardSeiInfo()

        // The trace session key is groupId plus boardId, the same key used by both markStage calls
        // above.
        EffectTraceManager.endBusinessSession(item.groupId + item.boardId)

        callback.onSuccess(true)
    } else {
        // 普通 View 渲染逻辑
        Logger20.info("BoardManager", "internalAddOrRefresh: ${item.boardId}")

        applyEffect(context, item.config.boardBizType)
            .sendEffectMessage(EffectApplyResultHandler(item, listener))
            .setEffectCallbacks(BoardAddCancelRunnable(item, callback))
            .addBoardView(CallbackConsumer2(item, callback, 16))
            .asyncUpdateDisposable(BoardTraceConsumer, CallbackConsumer2(item, callback, 17))
    }
}
