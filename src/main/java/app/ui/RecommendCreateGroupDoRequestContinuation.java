/*
 * Resumption holder for RecommendCreateGroupDataMgr.doRequest. invokeSuspend keeps the resumed
 * value in result and sets the sign bit of label so the re-entered call sees a resumption. It then
 * calls doRequest with itself and returns whatever comes back, including a suspension marker.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.recommend.RecommendCreateGroupDataMgr", f = "RecommendCreateGroupDataMgr.kt", l = 76, m = "doRequest")
public final class RecommendCreateGroupDoRequestContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ RecommendCreateGroupDataMgr dataMgr;

    public RecommendCreateGroupDoRequestContinuation(RecommendCreateGroupDataMgr recommendCreateGroupDataMgr, Continuation<? super RecommendCreateGroupDoRequestContinuation> continuation) {
        super((Continuation) continuation);
        this.dataMgr = recommendCreateGroupDataMgr;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RecommendCreateGroupDataMgr@4dcb.doRequest$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object response = this.dataMgr.doRequest(this);
        TraceLogger.end("RecommendCreateGroupDataMgr@4dcb.doRequest$1");
        return response;
    }
}
