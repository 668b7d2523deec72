/*
 * Captures the state of a suspended deleteIMContact call on the manager. On resume, invokeSuspend
 * records the incoming value, marks label1, and calls deleteIMContact again with this object as
 * its continuation, returning whatever that call returns.
 */
package app.ui;

/**
 * Coroutine continuation for IMContactManager.deleteIMContact
 */
@DebugInfo(
    c = "com.ss.android.ugc.aweme.im.contacts.impl.helper.IMContactManager",
    f = "IMContactManager.kt",
    l = {583, 584, 585},
    m = "deleteIMContact"
)
public final class DeleteIMContactContinuation extends SuspendContinuationImpl {
    public final IMContactManager2 manager;
    public Object result1;
    public int label1;
    public long param1;

    public DeleteIMContactContinuation(IMContactManager2 manager, Continuation<? super DeleteIMContactContinuation> continuation) {
        // The caller's continuation is handed to the base class; only the manager is kept in this
        // class's own field.
        super((Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMContactManager@fb8a.deleteIMContact$1");
        this.result1 = obj;
        this.label1 |= Integer.MIN_VALUE;
        Object var3 = manager.deleteIMContact(null, this);
        TraceLogger.end("IMContactManager@fb8a.deleteIMContact$1");
        return var3;
    }
}
