/*
 * Keeps the result and step label of a suspended checkRecentContactState call. It resumes by
 * calling the service's queryRecentGroupState with itself as the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.IMAiGroupShotServiceImpl;

@SuspendDebugInfo(
         c = "com.ss.android.ugc.aweme.IMAiGroupShotServiceImpl",
         f = "IMAiGroupShotServiceImpl.kt",
         l = 40,
         m = "checkRecentContactState"
)
public final class CheckRecentContactContinuation extends SuspendContinuationImpl {

    public Object result;
    public int label;
    public final IMAiGroupShotServiceImpl service;

    public CheckRecentContactContinuation(IMAiGroupShotServiceImpl service, SuspendContinuation<? super CheckRecentContactContinuation> completion) {
        super((SuspendContinuation)completion);
        this.service = service;
    }

    /**
     * The result is stored and label gets its sign bit set before the call, so label 0 becomes
     * Integer.MIN_VALUE. The trace begin and end calls bracket only this re-entry.
     */
    public Object invokeSuspend(Object result) {
        TraceLogger.begin("IMAiGroupShotServiceImpl@5e19.checkRecentContactState$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;


        Object outcome = this.service.queryRecentGroupState(this);
        TraceLogger.end("IMAiGroupShotServiceImpl@5e19.checkRecentContactState$1");
        return outcome;
    }
}
