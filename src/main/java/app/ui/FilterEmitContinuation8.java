/*
 * A continuation for StateEventCollector's suspending emit, used by a filtered flow in the
 * playlist collection view model. On resume it saves the result, sets the label's sign bit and
 * calls emit again with itself, returning whatever emit returns.
 */
package app.ui;

import Y.StateEventCollector;

@DebugMetadata(c = "com.ss.android.ugc.aweme.favorites.business.playlist.PlaylistCollectionVM$onPrepared$1$invokeSuspend$$inlined$filter$1$2", f = "PlaylistCollectionVM.kt", l = 223, m = "emit")
public final class FilterEmitContinuation8 extends SuspendContinuationImpl {
    public final StateEventCollector collector;
    public int label;
    public Object result;

    public FilterEmitContinuation8(StateEventCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PlaylistCollectionVM@b453.onPrepared$1$invokeSuspend$$inlined$filter$1$2$1");
        this.result = result;
        // -2147483648 is Integer.MIN_VALUE, so only the sign bit is set and the lower bits of
        // label are kept.
        this.label |= -2147483648;
        // The value from emit is passed straight back, including a suspended marker.
        Object emit = this.collector.emit(null, this);
        TraceLogger.end("PlaylistCollectionVM@b453.onPrepared$1$invokeSuspend$$inlined$filter$1$2$1");
        return emit;
    }
}
