/*
 * Captures a suspended isIMUserBaseInfoEmpty call on the manager. On resume, invokeSuspend keeps
 * the incoming value in result1, sets the sign bit of label1, and calls the method again with
 * itself inside a trace span.
 */
package app.ui;

/**
 * Coroutine continuation for IMContactManager.isIMUserBaseInfoEmpty
 */
@DebugInfo(
    c = "com.ss.android.ugc.aweme.im.contacts.impl.helper.IMContactManager",
    f = "IMContactManager.kt",
    l = 665,
    m = "isIMUserBaseInfoEmpty"
)
public final class IsIMUserBaseInfoEmptyContinuation extends SuspendContinuationImpl {
    public final IMContactManager2 manager;
    public Object result1;
    public int label1;

    public IsIMUserBaseInfoEmptyContinuation(IMContactManager2 manager, Continuation<? super IsIMUserBaseInfoEmptyContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMContactManager@fb8a.isIMUserBaseInfoEmpty$1");
        this.result1 = obj;
        this.label1 |= Integer.MIN_VALUE;
        // Returns whatever isIMUserBaseInfoEmpty gives back, passed through untouched after the
        // trace ends.
        Object var3 = manager.isIMUserBaseInfoEmpty(this);
        TraceLogger.end("IMContactManager@fb8a.isIMUserBaseInfoEmpty$1");
        return var3;
    }
}
