/*
 * Holds the suspended state of GetMixVideoListQuery.operate so it can resume. The result field
 * keeps the value it resumed with and label tracks the step. invokeSuspend re-enters operate with
 * this object between TraceLogger begin and end calls.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.mix.api.GetMixVideoListQuery", f = "GetMixVideoListQuery.kt", l = 26, m = "operate")
public final class MixVideoListQueryContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final GetMixVideoListQuery query;

    public MixVideoListQueryContinuation(GetMixVideoListQuery query, Continuation<? super MixVideoListQueryContinuation> completion) {
        super((Continuation) completion);
        this.query = query;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("GetMixVideoListQuery@8342.operate$1");
        this.result = result;
        // Sign bit flags the call as a resumption of this continuation
        label |= 0x80000000;
        // The result is returned as is and may mean operate suspended again.
        Object returned = query.operate(null, this);
        TraceLogger.end("GetMixVideoListQuery@8342.operate$1");
        return returned;
    }
}
