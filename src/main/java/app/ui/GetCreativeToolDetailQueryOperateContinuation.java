/*
 * Saved state for a suspended GetCreativeToolDetailQuery.operate call, holding the query, the
 * value it resumes with and a label; invokeSuspend feeds control back into operate.
 */
package app.ui;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.creativedetail.net.GetCreativeToolDetailQuery", f = "GetCreativeToolDetailQuery.kt", l = 17, m = "operate")
public final class GetCreativeToolDetailQueryOperateContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final GetCreativeToolDetailQuery query;

    public GetCreativeToolDetailQueryOperateContinuation(GetCreativeToolDetailQuery getCreativeToolDetailQuery, Continuation<? super GetCreativeToolDetailQueryOperateContinuation> continuation) {
        super(continuation);
        query = getCreativeToolDetailQuery;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GetCreativeToolDetailQuery@8b8f.operate$1");
        result = obj;
        // The OR raises only the top bit, e.g. label 2 becomes 0x80000002, which lets operate tell
        // this resumption from a fresh call.
        label |= Integer.MIN_VALUE;
        // The value operate returns passes straight back to the caller unchanged.
        Object operate = query.operate(null, this);
        TraceLogger.end("GetCreativeToolDetailQuery@8b8f.operate$1");
        return operate;
    }
}
