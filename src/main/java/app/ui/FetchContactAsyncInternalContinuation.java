/*
 * Resumes a suspended fetchContactAsyncInternal call. invokeSuspend saves the resumed value, sets
 * the sign bit of label1, and calls the manager method with null, false and this object, returning
 * what that call gives back.
 */
package app.ui;

/**
 * Coroutine continuation for IMContactManager.fetchContactAsyncInternal
 */
@DebugInfo(
    c = "com.ss.android.ugc.aweme.im.contacts.impl.helper.IMContactManager",
    f = "IMContactManager.kt",
    l = 652,
    m = "fetchContactAsyncInternal"
)
public final class FetchContactAsyncInternalContinuation extends SuspendContinuationImpl {
    public final IMContactManager2 manager;
    public Object result1;
    public int label1;
    public CoroutineScope2 param1;

    public FetchContactAsyncInternalContinuation(IMContactManager2 manager, Continuation<? super FetchContactAsyncInternalContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // The begin and end trace calls share one tag, so each resumption shows up as a single
        // traced span around the manager call.
        TraceLogger.begin("IMContactManager@fb8a.fetchContactAsyncInternal$1");
        this.result1 = obj;
        this.label1 |= Integer.MIN_VALUE;
        Object var3 = manager.fetchContactAsyncInternal(null, false, this);
        TraceLogger.end("IMContactManager@fb8a.fetchContactAsyncInternal$1");
        return var3;
    }
}
