/*
 * Suspended frame for an emit that delegates to MultiStateCollector.loadBulletins. Resuming saves
 * the incoming result, flags the frame and calls loadBulletins again with a null value and this
 * frame, with trace markers around the call.
 */
package app.ui;

import Y.MultiStateCollector;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel$onPrepared$1$1", f = "BulletinListViewModel.kt", l = {135, 136}, m = "emit")
/* compiled from: BulletinListViewModel.kt */
public final class PreparedEmitContinuation extends SuspendContinuationImpl {
    public Object savedState;
    // Collector whose loadBulletins is re-entered on every resumption.
    public final MultiStateCollector $callback;
    public int this_;

    public PreparedEmitContinuation(MultiStateCollector multiStateCollector, SuspendContinuation continuation) {
        this.$callback = multiStateCollector;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BulletinListViewModel@dbe7.onPrepared$1$1$emit$1");
        this.savedState = obj;
        this.this_ |= Integer.MIN_VALUE;
        // The value argument is null, so the resumed call depends on state kept in this frame.
        Object emit = this.$callback.loadBulletins(null, this);
        TraceLogger.end("BulletinListViewModel@dbe7.onPrepared$1$1$emit$1");
        return emit;
    }
}
