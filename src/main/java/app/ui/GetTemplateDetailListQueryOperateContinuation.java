/*
 * Suspension state for GetTemplateDetailListQuery.operate: it keeps the query, the resumed value
 * and a label. Resuming stores the value and calls operate again with this object, inside a trace
 * span.
 */
package app.ui;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.template.net.GetTemplateDetailListQuery", f = "GetTemplateDetailListQuery.kt", l = 22, m = "operate")
public final class GetTemplateDetailListQueryOperateContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final GetTemplateDetailListQuery query;

    public GetTemplateDetailListQueryOperateContinuation(GetTemplateDetailListQuery getTemplateDetailListQuery, Continuation<? super GetTemplateDetailListQueryOperateContinuation> continuation) {
        super(continuation);
        query = getTemplateDetailListQuery;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GetTemplateDetailListQuery@8c40.operate$1");
        result = obj;
        // Only the sign bit is added and the low bits stay, so label 3 becomes Integer.MIN_VALUE |
        // 3.
        label |= Integer.MIN_VALUE;
        // The first argument is null, and whatever operate returns goes straight back to the
        // caller.
        Object operate = query.operate(null, this);
        TraceLogger.end("GetTemplateDetailListQuery@8c40.operate$1");
        return operate;
    }
}
