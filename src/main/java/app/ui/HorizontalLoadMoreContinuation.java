/*
 * Continuation object for the suspending horizontalLoadMoreV2 call of
 * RequestSearchHorizontalDataMethod. When the awaited work completes, invokeSuspend stores the
 * resumed value and re-enters that method with itself as the continuation, returning whatever the
 * method returns.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.search.lynx.core.communicate.jsbneo.RequestSearchHorizontalDataMethodIDL", f = "RequestSearchHorizontalDataMethodIDL.kt", l = 243, m = "horizontalLoadMoreV2")
public final class HorizontalLoadMoreContinuation extends SuspendContinuationImpl {
    public int savedIndex;
    public SearchHorizontalParam param;
    public Object result;
    public int label;
    public final RequestSearchHorizontalDataMethod owner;

    public HorizontalLoadMoreContinuation(RequestSearchHorizontalDataMethod owner, CoroutineContinuation<? super HorizontalLoadMoreContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("RequestSearchHorizontalDataMethodIDL@e9de.horizontalLoadMoreV2$1");
        this.result = result;
        // As in Kotlin's continuation convention, the sign bit on label marks a resumption, which
        // is why the next call can pass 0 and null as its arguments.
        this.label |= Integer.MIN_VALUE;
        Object obj = this.owner.horizontalLoadMoreV2(0, null, this);
        TraceLogger.end("RequestSearchHorizontalDataMethodIDL@e9de.horizontalLoadMoreV2$1");
        return obj;
    }
}
