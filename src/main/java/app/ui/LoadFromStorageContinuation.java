/*
 * Holds the state of a suspended loadFromStorage call on a MafSource. invokeSuspend stores the
 * resumed value and calls back into that method.
 */
package app.ui;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.relation.usercard.source.MafUserPagingSource", f = "MafUserPagingSource.kt", l = {208}, m = "loadFromStorage")
public final class LoadFromStorageContinuation extends SuspendContinuationImpl {
    public int label;
    public LoadParams state;
    public Object extra;
    public Object result;
    public final MafSource source;

    public LoadFromStorageContinuation(MafSource mafUserPagingSource, Continuation<? super LoadFromStorageContinuation> p1) {
        super((Continuation) p1);
        this.source = mafUserPagingSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MafUserPagingSource@b859.loadFromStorage$1");
        this.result = obj;
        // The sign bit in label marks this as a resumption, so the method picks up from this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        // Both regular arguments are null here. The saved state and extra fields carry what the
        // method needs.
        Object loadFromStorage = this.source.loadFromStorage(null, null, this);
        TraceLogger.end("MafUserPagingSource@b859.loadFromStorage$1");
        return loadFromStorage;
    }
}
