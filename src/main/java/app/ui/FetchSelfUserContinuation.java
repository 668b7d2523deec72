/*
 * Keeps the state of a suspended fetchSelfUser call on the manager and re-enters it on resume.
 * Before that call it saves the incoming value to result1 and sets the sign bit of label1.
 */
package app.ui;

/**
 * Coroutine continuation for IMContactManager.fetchSelfUser
 */
@DebugInfo(
    c = "com.ss.android.ugc.aweme.im.contacts.impl.helper.IMContactManager",
    f = "IMContactManager.kt",
    l = 897,
    m = "fetchSelfUser"
)
public final class FetchSelfUserContinuation extends SuspendContinuationImpl {
    public final IMContactManager2 manager;
    public Object result1;
    public int label1;
    public Object param1;

    public FetchSelfUserContinuation(IMContactManager2 manager, Continuation<? super FetchSelfUserContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMContactManager@fb8a.fetchSelfUser$1");
        this.result1 = obj;
        this.label1 |= Integer.MIN_VALUE;
        // The manager method gets this object as its continuation, and its return value is passed
        // back unchanged.
        Object var3 = manager.fetchSelfUser(this);
        TraceLogger.end("IMContactManager@fb8a.fetchSelfUser$1");
        return var3;
    }
}
