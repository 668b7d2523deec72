/*
 * Suspension state for GroupEntranceManager.fetchEntranceCheckInner. It keeps the value delivered
 * on resumption and re-enters that method with itself as the continuation, between trace begin and
 * end markers.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.publicgroup.manager.PublicGroupStateManager", f = "PublicGroupStateManager.kt", l = {359}, m = "fetchEntranceCheckInner")
public final class FetchEntranceCheckContinuation extends SuspendContinuationImpl {

    public Object result;
    public int labelBits;
    public final GroupEntranceManager manager;

    public FetchEntranceCheckContinuation(GroupEntranceManager groupEntranceManager, Continuation<? super FetchEntranceCheckContinuation> completion) {
        super(completion);
        this.manager = groupEntranceManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PublicGroupStateManager@ce.fetchEntranceCheckInner$1");
        this.result = obj;
        // The sign bit flags a resumption, so the re-entered method continues from the label saved
        // in this object instead of treating the call as new.
        this.labelBits |= Integer.MIN_VALUE;
        Object fetchEntranceCheckInner = this.manager.fetchEntranceCheckInner(null, this);
        TraceLogger.end("PublicGroupStateManager@ce.fetchEntranceCheckInner$1");
        return fetchEntranceCheckInner;
    }

}
