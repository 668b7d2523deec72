/*
 * Holds the suspension state for GetCreativeToolDetailListQuery.operate: the query, the value it
 * resumes with and a label. On resumption, invokeSuspend re-enters operate with this object as its
 * continuation.
 */
package app.ui;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.creativedetail.net.GetCreativeToolDetailListQuery", f = "GetCreativeToolDetailListQuery.kt", l = 20, m = "operate")
public final class GetCreativeToolDetailListQueryOperateContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final GetCreativeToolDetailListQuery query;

    public GetCreativeToolDetailListQueryOperateContinuation(GetCreativeToolDetailListQuery getCreativeToolDetailListQuery, Continuation<? super GetCreativeToolDetailListQueryOperateContinuation> continuation) {
        super(continuation);
        query = getCreativeToolDetailListQuery;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Trace begin and end bracket the re-entry; the end call is reached only when operate
        // returns normally.
        TraceLogger.begin("GetCreativeToolDetailListQuery@e0d6.operate$1");
        result = obj;
        // The OR sets only the sign bit and keeps the low bits, so label 1 becomes
        // Integer.MIN_VALUE | 1, a bit operate can test.
        label |= Integer.MIN_VALUE;
        Object operate = query.operate(null, this);
        TraceLogger.end("GetCreativeToolDetailListQuery@e0d6.operate$1");
        return operate;
    }
}
