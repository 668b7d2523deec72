/*
 * Resumes FanGroupUtil.fetchGroupListFromServer by storing the value it receives in result,
 * setting the high bit of label and re-entering that method with this object, whose return value
 * it passes straight back.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.util.FanGroupUtil", f = "FanGroupUtil.kt", l = 114, m = "fetchGroupListFromServer")
public final class FanGroupFetchContinuation extends SuspendContinuationImpl {
    /**
     * userId is not assigned here; it stays with this object across each suspension and resume.
     */
    public long userId;
    public Object result;
    public int label;
    public final FanGroupUtil repository;

    public FanGroupFetchContinuation(FanGroupUtil fanGroupUtil, Continuation<? super FanGroupFetchContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = fanGroupUtil;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FanGroupUtil@f711.fetchGroupListFromServer$1");
        this.result = obj;
        this.label |= 0x80000000;
        Object objFetchGroupListFromServer = this.repository.fetchGroupListFromServer(this);
        TraceLogger.end("FanGroupUtil@f711.fetchGroupListFromServer$1");
        return objFetchGroupListFromServer;
    }
}
