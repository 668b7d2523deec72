/*
 * Resumption holder for RelatedFriendsDataMgr.doRequest. invokeSuspend saves the resumed value
 * into result and marks label. It then calls doRequest again with null as its first argument and
 * itself as the continuation, and passes back that call's value unchanged.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.recommend.RelatedFriendsDataMgr", f = "RelatedFriendsDataMgr.kt", l = 158, m = "doRequest")
public final class RelatedFriendsDoRequestContinuation extends SuspendContinuationImpl {
    /**
     * Two object slots and two int slots travel with the continuation; this class never reads or
     * writes them.
     */
    public Object savedObject0;
    public Object savedObject1;
    public int savedInt0;
    public int savedInt1;
    public Object result;
    public int label;
    public final /* synthetic */ RelatedFriendsDataMgr dataMgr;

    public RelatedFriendsDoRequestContinuation(RelatedFriendsDataMgr relatedFriendsDataMgr, Continuation<? super RelatedFriendsDoRequestContinuation> continuation) {
        super((Continuation) continuation);
        this.dataMgr = relatedFriendsDataMgr;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RelatedFriendsDataMgr@9ccc.doRequest$1");
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        Object response = this.dataMgr.doRequest(null, this);
        TraceLogger.end("RelatedFriendsDataMgr@9ccc.doRequest$1");
        return response;
    }
}
