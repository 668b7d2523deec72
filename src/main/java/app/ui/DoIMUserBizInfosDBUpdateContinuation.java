/*
 * Resumes a suspended doIMUserBizInfosDBUpdate call on the manager. invokeSuspend saves the
 * resumed value in result1, sets the sign bit of label1, and re-enters the method with a null
 * first argument and itself as continuation, returning that result unchanged.
 */
package app.ui;

/**
 * Coroutine continuation for IMContactManager.doIMUserBizInfosDBUpdate
 */
@DebugInfo(
    c = "com.ss.android.ugc.aweme.im.contacts.impl.helper.IMContactManager",
    f = "IMContactManager.kt",
    l = 882,
    m = "doIMUserBizInfosDBUpdate"
)
public final class DoIMUserBizInfosDBUpdateContinuation extends SuspendContinuationImpl {
    /**
     * The manager whose doIMUserBizInfosDBUpdate method this object re-enters; set once in the
     * constructor.
     */
    public final IMContactManager2 manager;
    public Object result1;
    public int label1;
    public Object param1;
    public int param3;

    public DoIMUserBizInfosDBUpdateContinuation(IMContactManager2 manager, Continuation<? super DoIMUserBizInfosDBUpdateContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMContactManager@fb8a.doIMUserBizInfosDBUpdate$1");
        this.result1 = obj;
        this.label1 |= Integer.MIN_VALUE;
        Object var3 = manager.doIMUserBizInfosDBUpdate(null, this);
        TraceLogger.end("IMContactManager@fb8a.doIMUserBizInfosDBUpdate$1");
        return var3;
    }
}
