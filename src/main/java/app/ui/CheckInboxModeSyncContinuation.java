/*
 * Keeps the locals and state index of InboxModeManager.checkUserInboxModeSyncSuccess across
 * suspensions. invokeSuspend stores the resumed value in result and re-enters that function with
 * this object, wrapped in a trace span.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.inbox.professional.ProfessionalInboxManager", f = "ProfessionalInboxManager.kt", l = {272, 273, 279}, m = "checkUserInboxModeSyncSuccess")
public final class CheckInboxModeSyncContinuation extends SuspendContinuationImpl {
    public int attempt;
    public Object data;
    public InboxType inboxType;
    // The state index of the suspended function; its sign bit marks a resumed call.
    public int label;
    public final InboxModeManager manager;
    public Object mode;
    public Object result;

    public CheckInboxModeSyncContinuation(InboxModeManager inboxModeManager, Continuation<? super CheckInboxModeSyncContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = inboxModeManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ProfessionalInboxManager@ef99.checkUserInboxModeSyncSuccess$1");
        this.result = obj;
        // Flag the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        // Under the Kotlin suspend convention, the null and 0 arguments go unused on resumption,
        // because the function reads its state from this continuation once the flag bit is set.
        Object outcome = this.manager.checkUserInboxModeSyncSuccess(null, null, 0, null, this);
        TraceLogger.end("ProfessionalInboxManager@ef99.checkUserInboxModeSyncSuccess$1");
        return outcome;
    }
}
