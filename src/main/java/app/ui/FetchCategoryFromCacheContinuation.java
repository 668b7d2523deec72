/*
 * Lets the store's fetchBoard call resume after it suspends. invokeSuspend saves the resumed value
 * in result and sets the sign bit of label to mark the resumed state. It then calls fetchBoard
 * again with null as its argument and this object as continuation. The call sits between trace
 * markers, and its result is returned.
 */
package app.ui;

@ContinuationMetadata(c = "com.bytedance.android.live.effect.bulletin.LiveBoardsEffectDataSource", f = "LiveBoardsEffectDataSource.kt", l = {43}, m = "fetchEffectInCategoryFromCache$liveeffect_impl_release")
public final class FetchCategoryFromCacheContinuation extends SuspendContinuationImpl {
    public Object firstArg;
    public Object result;
    public int label;
    public final BoardEffectStore store;

    public FetchCategoryFromCacheContinuation(BoardEffectStore boardsEffectDataSource, Continuation<? super FetchCategoryFromCacheContinuation> continuation) {
        super((Continuation) continuation);
        this.store = boardsEffectDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveBoardsEffectDataSource@3ebc.fetchEffectInCategoryFromCache$1");
        this.result = obj;
        // This must come before the call, because fetchBoard receives this object and can read
        // label.
        this.label |= Integer.MIN_VALUE;
        Object fetchBoard = this.store.fetchBoard(null, this);
        TraceLogger.end("LiveBoardsEffectDataSource@3ebc.fetchEffectInCategoryFromCache$1");
        return fetchBoard;
    }
}
