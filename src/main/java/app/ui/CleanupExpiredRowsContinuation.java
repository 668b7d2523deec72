/*
 * Coroutine continuation for the scheduler's cleanupExpiredRowsIfNeeded. When it is resumed, it
 * stores the incoming result and sets the high bit of label, then calls the scheduler's method
 * again with itself, so the method's state machine picks up from the label it saved. The call is
 * wrapped in a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.business.common.dc.SkylightCacheCleanupScheduler;

public final class CleanupExpiredRowsContinuation extends SuspendContinuationImpl {
    public long J$0;
    public int label;
    public Object result;
    public final SkylightCacheCleanupScheduler this$0;

    public CleanupExpiredRowsContinuation(SkylightCacheCleanupScheduler skylightCacheCleanupScheduler, CoroutineContinuation<? super CleanupExpiredRowsContinuation> continuation) {
        super(continuation);
        this.this$0 = skylightCacheCleanupScheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SkylightCacheCleanupScheduler@ae1d.cleanupExpiredRowsIfNeeded$1");
        this.result = obj;
        // flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        SkylightCacheCleanupScheduler skylightCacheCleanupScheduler = this.this$0;
        // Whatever the re-entered call returns, whether a suspension marker or the final value,
        // goes back to the resumer.
        Object outcome = skylightCacheCleanupScheduler.cleanupExpiredRowsIfNeeded(0L, this);
        TraceLogger.end("SkylightCacheCleanupScheduler@ae1d.cleanupExpiredRowsIfNeeded$1");
        return outcome;
    }
}
