/*
 * Resumption object for a second suspended emit on MultiStateCollector. It stores the resumed
 * value, flags label, and re-enters emit with itself.
 */
package app.ui;

import Y.MultiStateCollector;

@DebugInfo(c = "com.ss.android.ugc.aweme.inbox.followerv2.FollowerWidgetContainer$observeUserCardState$1$1$invokeSuspend$$inlined$filter$1$2", f = "FollowerWidgetContainer.kt", l = {223}, m = "emit")
public final class FollowerUserCardEmitContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final MultiStateCollector collector;

    public FollowerUserCardEmitContinuation(MultiStateCollector flowCollector, Continuation continuation) {
        super(continuation);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FollowerWidgetContainer@5be7.observeUserCardState$1$1$invokeSuspend$$inlined$filter$1$2$1");
        this.result = obj;
        // Only the sign bit changes, so any lower bits in label stay available to the re-entered
        // emit.
        this.label |= Integer.MIN_VALUE;
        // Passes null as the value and returns emit's result untouched to the resumer.
        Object emit = this.collector.emit(null, this);
        TraceLogger.end("FollowerWidgetContainer@5be7.observeUserCardState$1$1$invokeSuspend$$inlined$filter$1$2$1");
        return emit;
    }
}
