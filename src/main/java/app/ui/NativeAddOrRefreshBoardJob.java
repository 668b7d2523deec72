/*
 * Attaches or refreshes a board view in one pass without suspending. invoke builds a fresh job
 * through create with the same board and manager, ignoring the scope argument, and runs its
 * invokeSuspend at once. invokeSuspend copies the manager's previewStatus into the config's
 * effectsPaused and effectsReady into disableTouch, adds the view, fires onBoardAttached when a
 * callback exists and then refreshes SEI info.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@SuspendMetadata(c = "com.bytedance.android.live.effect.board.PCSBoardEffectService$nativeBoardRealAddOrRefresh$1", f = "PCSBoardEffectService.kt", l = {}, m = "invokeSuspend")
public final class NativeAddOrRefreshBoardJob extends SuspendLambda implements Function2 {
    public final BoardItem2 board;
    public final BoardManager manager;

    public NativeAddOrRefreshBoardJob(BoardItem2 boardItem, BoardManager boardManager, CoroutineContinuation<? super NativeAddOrRefreshBoardJob> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.board = boardItem;
        this.manager = boardManager;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
        NativeAddOrRefreshBoardJob job = new NativeAddOrRefreshBoardJob(board, manager, (CoroutineContinuation) continuation);
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) job;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        BaseContinuation actionFunc = (BaseContinuation) (Object) create(coroutineScope, (CoroutineContinuation) continuation);
        return actionFunc.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PCSBoardEffectService@8a7a.nativeBoardRealAddOrRefresh$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        BoardItem2 boardItem = this.board;
        // The config flags are written before addBoardView so the view is added with the current
        // state.
        boardItem.getConfig().effectsPaused = this.manager.previewStatus;
        this.board.getConfig().disableTouch = this.manager.effectsReady;
        this.manager.addBoardView(this.board, true);
        BoardStatusCallback boardCallback = this.board.getStatusCallback();
        // The status callback is optional, so a null one is skipped.
        if (boardCallback != null) {
            boardCallback.onBoardAttached();
        }
        // SEI info is refreshed last, after the view is in place.
        this.manager.updateSeiInfo();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PCSBoardEffectService@8a7a.nativeBoardRealAddOrRefresh$1");
        return unit;
    }
}
