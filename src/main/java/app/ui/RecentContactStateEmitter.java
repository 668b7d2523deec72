/*
 * Continuation that resumes a suspended emit on a VisualSearchCollector. When resumed, it stores
 * the result, marks label and re-enters emit with itself, with the call wrapped in TraceLogger
 * begin and end markers that use the same tag.
 */
package app.ui;

import Y.VisualSearchCollector;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.IMAiGroupShotServiceImpl$checkRecentContactState$$inlined$filterIsInstance$1$2", f = "IMAiGroupShotServiceImpl.kt", l = 223, m = "emit")
public final class RecentContactStateEmitter extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final VisualSearchCollector $upstream;

    public RecentContactStateEmitter(VisualSearchCollector $receiver, Continuation $completion) {
        super($completion);
        this.$upstream = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("IMAiGroupShotServiceImpl@5e19.checkRecentContactState$$inlined$filterIsInstance$1$2$1");
        this.result = $result;
        // Setting the sign bit of label flags this continuation as resumed before it is handed
        // back to emit.
        this.label |= Integer.MIN_VALUE;
        Object objEmit = this.$upstream.emit(null, this);
        TraceLogger.end("IMAiGroupShotServiceImpl@5e19.checkRecentContactState$$inlined$filterIsInstance$1$2$1");
        return objEmit;
    }
}
