/*
 * Carries the state of a suspended enableFetchFullList call. On each resume, invokeSuspend keeps
 * the incoming value in result1, sets the sign bit of label1 and calls enableFetchFullList with
 * itself, returning that call's result.
 */
package app.ui;

/**
 * Coroutine continuation for IMContactManager.enableFetchFullList
 */
@DebugInfo(
    c = "com.ss.android.ugc.aweme.im.contacts.impl.helper.IMContactManager",
    f = "IMContactManager.kt",
    l = {673, 679},
    m = "enableFetchFullList"
)
public final class EnableFetchFullListContinuation extends SuspendContinuationImpl {
    public final IMContactManager2 manager;
    // Value passed in on resume; it is stored before the manager method is called again.
    public Object result1;
    public int label1;

    public EnableFetchFullListContinuation(IMContactManager2 manager, Continuation<? super EnableFetchFullListContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMContactManager@fb8a.enableFetchFullList$1");
        this.result1 = obj;
        this.label1 |= Integer.MIN_VALUE;
        Object var3 = manager.enableFetchFullList(this);
        TraceLogger.end("IMContactManager@fb8a.enableFetchFullList$1");
        return var3;
    }
}
