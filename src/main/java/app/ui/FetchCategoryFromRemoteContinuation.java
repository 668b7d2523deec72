/*
 * Lets the store's fetchEffectInCategoryFromRemote call resume after it suspends. invokeSuspend
 * saves the resumed value in result and sets the sign bit of label to mark the resumed state. It
 * then calls the method again with null as its argument and this object as continuation, returning
 * that call's result between trace markers.
 */
package app.ui;

@ContinuationMetadata(c = "com.bytedance.android.live.effect.bulletin.LiveBoardsEffectDataSource", f = "LiveBoardsEffectDataSource.kt", l = {60}, m = "fetchEffectInCategoryFromRemote$liveeffect_impl_release")
public final class FetchCategoryFromRemoteContinuation extends SuspendContinuationImpl {
    public Object firstArg;
    public Object result;
    public int label;
    public final BoardEffectStore store;

    public FetchCategoryFromRemoteContinuation(BoardEffectStore boardsEffectDataSource, Continuation<? super FetchCategoryFromRemoteContinuation> continuation) {
        super((Continuation) continuation);
        this.store = boardsEffectDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveBoardsEffectDataSource@3ebc.fetchEffectInCategoryFromRemote$1");
        this.result = obj;
        // This must come before the call, because the re-entered method receives this object and
        // can read label.
        this.label |= Integer.MIN_VALUE;
        Object fromRemote = this.store.fetchEffectInCategoryFromRemote(null, this);
        TraceLogger.end("LiveBoardsEffectDataSource@3ebc.fetchEffectInCategoryFromRemote$1");
        return fromRemote;
    }
}
