/*
 * Keeps the state of a suspended doIMUserBaseInfoDBUpdate call and resumes it. The value delivered
 * on resume is saved to result1, label1 gets its sign bit set, and the manager method is called
 * again with null and this object.
 */
package app.ui;

/**
 * Coroutine continuation for IMContactManager.doIMUserBaseInfoDBUpdate
 */
@DebugInfo(
    c = "com.ss.android.ugc.aweme.im.contacts.impl.helper.IMContactManager",
    f = "IMContactManager.kt",
    l = 846,
    m = "doIMUserBaseInfoDBUpdate"
)
public final class DoIMUserBaseInfoDBUpdateContinuation extends SuspendContinuationImpl {
    public final IMContactManager2 manager;
    public Object result1;
    public int label1;
    public Object param1;
    public int param2;

    public DoIMUserBaseInfoDBUpdateContinuation(IMContactManager2 manager, Continuation<? super DoIMUserBaseInfoDBUpdateContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // Trace begin and end bracket only the re-entry call, so the traced span covers just the
        // resumed manager method under this single tag.
        TraceLogger.begin("IMContactManager@fb8a.doIMUserBaseInfoDBUpdate$1");
        this.result1 = obj;
        this.label1 |= Integer.MIN_VALUE;
        Object var3 = manager.doIMUserBaseInfoDBUpdate(null, this);
        TraceLogger.end("IMContactManager@fb8a.doIMUserBaseInfoDBUpdate$1");
        return var3;
    }
}
