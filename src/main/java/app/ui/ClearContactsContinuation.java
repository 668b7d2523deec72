/*
 * Holds the suspended state of the manager's clearContacts call and re-enters it on resume.
 * invokeSuspend stores the incoming value in result1, flags label1, then calls clearContacts with
 * itself as the continuation, with trace begin and end calls around that call.
 */
package app.ui;

/**
 * Coroutine continuation for IMContactManager.clearContacts
 */
@DebugInfo(
    c = "com.ss.android.ugc.aweme.im.contacts.impl.helper.IMContactManager",
    f = "IMContactManager.kt",
    l = {610, 611, 612, 613},
    m = "clearContacts"
)
public final class ClearContactsContinuation extends SuspendContinuationImpl {
    public final IMContactManager2 manager;
    public Object result1;
    public int label1;
    public ContactRepository4 param1;
    public Object param2;

    public ClearContactsContinuation(IMContactManager2 manager, Continuation<? super ClearContactsContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMContactManager@fb8a.clearContacts$1");
        this.result1 = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the low bits of label1 keep their
        // earlier value.
        this.label1 |= Integer.MIN_VALUE;
        Object var3 = manager.clearContacts(this);
        TraceLogger.end("IMContactManager@fb8a.clearContacts$1");
        return var3;
    }
}
