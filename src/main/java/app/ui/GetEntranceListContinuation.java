/*
 * Suspension state that stores the incoming result on resumption and re-enters
 * GroupEntranceManager.queryEntranceCheckResult with itself as the continuation, wrapped in trace
 * markers.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.publicgroup.manager.PublicGroupStateManager", f = "PublicGroupStateManager.kt", l = {409}, m = "getEntranceListWithAccessCriteria")
public final class GetEntranceListContinuation extends SuspendContinuationImpl {

    public Object result;
    public int labelBits;
    public final GroupEntranceManager manager;

    public GetEntranceListContinuation(GroupEntranceManager groupEntranceManager, Continuation<? super GetEntranceListContinuation> completion) {
        super(completion);
        this.manager = groupEntranceManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PublicGroupStateManager@ce.getEntranceListWithAccessCriteria$1");
        this.result = obj;
        // The sign bit is the resumption flag in the coroutine label, and queryEntranceCheckResult
        // reads it when re-entered.
        this.labelBits |= Integer.MIN_VALUE;
        Object queryEntranceCheckResult = this.manager.queryEntranceCheckResult(null, this);
        TraceLogger.end("PublicGroupStateManager@ce.getEntranceListWithAccessCriteria$1");
        return queryEntranceCheckResult;
    }

}
