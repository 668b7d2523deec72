/*
 * Holds the state of a suspended getShareFilterType call. On resume, invokeSuspend records the
 * incoming value in result1, sets the sign bit of label1 and re-enters the manager method inside a
 * trace span.
 */
package app.ui;

/**
 * Coroutine continuation for IMContactManager.getShareFilterType
 */
@DebugInfo(
    c = "com.ss.android.ugc.aweme.im.contacts.impl.helper.IMContactManager",
    f = "IMContactManager.kt",
    l = 436,
    m = "getShareFilterType"
)
public final class GetShareFilterTypeContinuation extends SuspendContinuationImpl {
    public final IMContactManager2 manager;
    public Object result1;
    public int label1;

    public GetShareFilterTypeContinuation(IMContactManager2 manager, Continuation<? super GetShareFilterTypeContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMContactManager@fb8a.getShareFilterType$1");
        this.result1 = obj;
        this.label1 |= Integer.MIN_VALUE;
        // A null first argument goes in with this object, and getShareFilterType's result is
        // returned as is once the trace ends.
        Object var3 = manager.getShareFilterType(null, this);
        TraceLogger.end("IMContactManager@fb8a.getShareFilterType$1");
        return var3;
    }
}
