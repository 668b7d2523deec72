/*
 * Resumption object for a suspended emit on MultiStateCollector. When resumed, it stores the
 * value, flags label, and calls emit again with itself as the continuation.
 */
package app.ui;

import Y.MultiStateCollector;

@DebugInfo(c = "com.ss.android.ugc.aweme.inbox.followerv2.FollowerUserCardWidgetContainer$observeNoticeState$1$1$invokeSuspend$$inlined$filter$1$2", f = "FollowerUserCardWidgetContainer.kt", l = {223}, m = "emit")
public final class FollowerNoticeStateEmitContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final MultiStateCollector collector;

    public FollowerNoticeStateEmitContinuation(MultiStateCollector flowCollector, Continuation continuation) {
        super(continuation);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FollowerUserCardWidgetContainer@5711.observeNoticeState$1$1$invokeSuspend$$inlined$filter$1$2$1");
        this.result = obj;
        // ORing in the sign bit marks this object as resumed while keeping the remaining label
        // bits intact.
        this.label |= Integer.MIN_VALUE;
        // Passes null as the emitted value; whatever emit returns, a result or a suspension
        // marker, is returned unchanged.
        Object emit = this.collector.emit(null, this);
        TraceLogger.end("FollowerUserCardWidgetContainer@5711.observeNoticeState$1$1$invokeSuspend$$inlined$filter$1$2$1");
        return emit;
    }
}
