/*
 * Adds a board through native rendering without suspending: registers it in the manager's board
 * map, copies the manager's preview and ready flags into its config, adds its view, fires the
 * attached callback and refreshes SEI info, marking trace stages keyed by group id plus board id.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;

import kotlin.Unit;

/**
 * 原生渲染方式添加挂件
 */
public final class BoardRendererImpl implements ItemHandler {

    public final BoardManager service;

    public BoardRendererImpl(BoardManager service) {
        this.service = service;
    }

    @Override
    public final Object handle(Context context, BoardItem2 item, BoardAction2 action, CoroutineContinuation<? super Unit> continuation) {
        EffectTraceManager effectTraceHelper = EffectTraceManager.INSTANCE;
        EffectTraceManager.markStage(item.getGroupId() + item.getBoardId(), DidAddItemStage.INSTANCE, "native_render");

        service.boards.put(item.getBoardId(), item);

        // Flags are set before addBoardView so the view is added with the current paused and touch
        // state.
        item.getConfig().effectsPaused = service.previewStatus;
        item.getConfig().disableTouch = service.effectsReady;
        service.addBoardView(item, true);
        EffectTraceManager.markStage(item.getGroupId() + item.getBoardId(), new AttachItemView(new Rect()), null);
        BoardStatusCallback statusCallback = item.getStatusCallback();
        if (statusCallback != null) {
            statusCallback.onBoardAttached();
        }
        service.updateSeiInfo();
        EffectTraceManager.endBusinessSession(effectTraceHelper, item.getGroupId() + item.getBoardId(), null, 6);

        return Unit.INSTANCE;
    }
}
