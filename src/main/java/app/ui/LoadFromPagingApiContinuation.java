/*
 * Holds the state of a suspended loadFromPagingApi call on a MafSource and resumes it. The fields
 * keep the call's values across suspension, and invokeSuspend calls back into the method.
 */
package app.ui;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.relation.usercard.source.MafUserPagingSource", f = "MafUserPagingSource.kt", l = {301}, m = "loadFromPagingApi")
public final class LoadFromPagingApiContinuation extends SuspendContinuationImpl {
    public int count;
    public Object extra;
    public int label;
    public Object page;
    public LoadParams state;
    public CardListEvent request;
    public final MafSource source;

    public LoadFromPagingApiContinuation(MafSource mafUserPagingSource, Continuation<? super LoadFromPagingApiContinuation> p1) {
        super((Continuation) p1);
        this.source = mafUserPagingSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MafUserPagingSource@b859.loadFromPagingApi$1");
        this.page = obj;
        // Setting the sign bit of label marks this call as a resumption, so the method reuses this
        // continuation instead of starting over.
        this.label |= Integer.MIN_VALUE;
        // Passes null for the three regular arguments. On this path the method's inputs come from
        // the fields saved above.
        Object loadFromPagingApi = this.source.loadFromPagingApi(null, null, null, this);
        TraceLogger.end("MafUserPagingSource@b859.loadFromPagingApi$1");
        return loadFromPagingApi;
    }
}
