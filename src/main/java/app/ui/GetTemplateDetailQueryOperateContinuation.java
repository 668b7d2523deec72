/*
 * Saved state for a suspended GetTemplateDetailQuery.operate call. Resuming records the value,
 * marks label and re-enters operate with this continuation.
 */
package app.ui;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.template.net.GetTemplateDetailQuery", f = "GetTemplateDetailQuery.kt", l = 19, m = "operate")
public final class GetTemplateDetailQueryOperateContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final GetTemplateDetailQuery query;

    public GetTemplateDetailQueryOperateContinuation(GetTemplateDetailQuery getTemplateDetailQuery, Continuation<? super GetTemplateDetailQueryOperateContinuation> continuation) {
        super(continuation);
        query = getTemplateDetailQuery;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GetTemplateDetailQuery@b8b7.operate$1");
        result = obj;
        // Setting the sign bit leaves the low bits intact, e.g. label 1 becomes 0x80000001, so
        // operate can test it.
        label |= Integer.MIN_VALUE;
        // operate's return value is handed back unchanged.
        Object operate = query.operate(null, this);
        TraceLogger.end("GetTemplateDetailQuery@b8b7.operate$1");
        return operate;
    }
}
