/*
 * Continuation frame for FilterChain.filter. When resumed, it records the incoming result and
 * re-enters filter with itself, keeping the chain and its saved fields between suspensions.
 */
package app.ui;

@ContinuationMeta(c = "com.ss.android.ugc.aweme.autopick.component.filter.FilterChain", f = "AssetFilter.kt", l = {136}, m = "filter")
public final class FilterContinuation2 extends SuspendContinuationImpl {
    public ChainContext L$0;
    public Object L$1;
    public AssetFilter L$2;
    public int I$0;

    public Object result;
    public int resultState;
    public final FilterChain chain;

    public FilterContinuation2(FilterChain chain, Continuation<? super FilterContinuation2> continuation) {
        super(continuation);
        this.chain = chain;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("FilterChain@7194.filter$1");
        this.result = $result;
        // Sets the sign bit of resultState, then calls filter with null arguments and this frame
        // inside a trace section.
        this.resultState |= 0x80000000;
        $result = chain.filter(null, null, this);
        TraceSection.end("FilterChain@7194.filter$1");
        return $result;
    }
}
