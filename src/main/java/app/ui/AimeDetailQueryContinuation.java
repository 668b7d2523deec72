/*
 * Holds the suspended state of GetAIMEDetailQuery.operate so it can resume. The result field
 * stores the value it resumed with and label tracks the step. invokeSuspend re-enters operate with
 * this object inside TraceLogger begin and end calls.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aime.GetAIMEDetailQuery", f = "GetAIMEDetailQuery.kt", l = 16, m = "operate")
public final class AimeDetailQueryContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final GetAIMEDetailQuery query;

    public AimeDetailQueryContinuation(GetAIMEDetailQuery query, Continuation<? super AimeDetailQueryContinuation> completion) {
        super((Continuation) completion);
        this.query = query;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("GetAIMEDetailQuery@32ae.operate$1");
        this.result = result;
        // Sign bit flags the call as a resumption of this continuation
        label |= 0x80000000;
        // The returned value is passed back unchanged and may signal a further suspension.
        Object returned = query.operate(null, this);
        TraceLogger.end("GetAIMEDetailQuery@32ae.operate$1");
        return returned;
    }
}
