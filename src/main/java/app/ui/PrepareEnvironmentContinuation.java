/*
 * Resume step for prepareBoard: it stores the resumed value, sets the sign bit of label and calls
 * prepareBoard again with a null board and itself, returning whatever that call returns.
 */
package app.ui;

/**
 * prepareIBoardEnvironment 挂起函数的续体
 */
@SuspendMetadata(c = "com.bytedance.android.live.effect.board.PCSBoardEffectService", f = "PCSBoardEffectService.kt", l = {358}, m = "prepareIBoardEnvironment")
public final class PrepareEnvironmentContinuation extends SuspendContinuationImpl {
    public BoardItem2 board;
    public Object context;
    public Object value;
    public int label;

    public final BoardManager service;

    public PrepareEnvironmentContinuation(BoardManager service, CoroutineContinuation<? super PrepareEnvironmentContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PCSBoardEffectService@8a7a.prepareIBoardEnvironment$1");
        this.value = obj;
        // The sign bit of label is the Kotlin flag for a resumed call; it is set before re-entry
        // and never cleared here.
        this.label |= Integer.MIN_VALUE;
        Object back = this.service.prepareBoard(null, this);
        TraceLogger.end("PCSBoardEffectService@8a7a.prepareIBoardEnvironment$1");
        return back;
    }

}
