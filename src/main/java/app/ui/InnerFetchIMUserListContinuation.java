/*
 * Holds the suspended state of innerFetchIMUserList and resumes it. invokeSuspend saves the
 * resumed value in result1, sets the sign bit of label1, and calls the manager method with null
 * for both object arguments, false for all four flags, and itself as continuation.
 */
package app.ui;

/**
 * Coroutine continuation for IMContactManager.innerFetchIMUserList
 */
@DebugInfo(
    c = "com.ss.android.ugc.aweme.im.contacts.impl.helper.IMContactManager",
    f = "IMContactManager.kt",
    l = {266, 271, 291},
    m = "innerFetchIMUserList"
)
public final class InnerFetchIMUserListContinuation extends SuspendContinuationImpl {
    public final IMContactManager2 manager;
    public Object result1;
    public int label1;
    public Object param0;
    public Object param1;
    public boolean param2;
    public boolean param3;
    public boolean param4;
    public boolean param5;
    public Object param6;
    public Object param7;
    public Object param8;

    public InnerFetchIMUserListContinuation(IMContactManager2 manager, Continuation<? super InnerFetchIMUserListContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMContactManager@fb8a.innerFetchIMUserList$1");
        // Both updates happen before re-entry, and the method's return value goes back to the
        // caller once the trace is closed.
        this.result1 = obj;
        this.label1 |= Integer.MIN_VALUE;
        Object var3 = manager.innerFetchIMUserList(null, null, false, false, false, false, this);
        TraceLogger.end("IMContactManager@fb8a.innerFetchIMUserList$1");
        return var3;
    }
}
