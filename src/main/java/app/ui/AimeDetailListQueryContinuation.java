/*
 * Holds the suspended state of GetAIMEDetailListQuery.operate so the coroutine can resume it. The
 * result field keeps the value it resumed with and label tracks the current step. invokeSuspend
 * re-enters operate with this object, wrapped in TraceLogger begin and end calls.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aime.GetAIMEDetailListQuery", f = "GetAIMEDetailListQuery.kt", l = 17, m = "operate")
public final class AimeDetailListQueryContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final GetAIMEDetailListQuery query;

    public AimeDetailListQueryContinuation(GetAIMEDetailListQuery query, Continuation<? super AimeDetailListQueryContinuation> completion) {
        super((Continuation) completion);
        this.query = query;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("GetAIMEDetailListQuery@98fb.operate$1");
        this.result = result;
        // Sign bit flags the call as a resumption of this continuation
        label |= 0x80000000;
        // operate's return value is handed straight back and may mean it suspended again.
        Object returned = query.operate(null, this);
        TraceLogger.end("GetAIMEDetailListQuery@98fb.operate$1");
        return returned;
    }
}
