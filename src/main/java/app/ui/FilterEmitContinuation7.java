/*
 * Resume state for NullFilteringCollector.emit. On resumption it saves the incoming result, sets
 * label's sign bit to mark the call as resumed, and re-enters emit with itself as continuation so
 * emit continues from its saved point. The trace section brackets only the part that runs before
 * any further suspension.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.service.PlaySubtitleConfigController$2$invokeSuspend$$inlined$filter$1$2", f = "PlaySubtitleConfigController.kt", l = {223}, m = "emit")
public final class FilterEmitContinuation7 extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final NullFilteringCollector collector;

    public FilterEmitContinuation7(NullFilteringCollector nullFilteringCollector, Continuation continuation) {
        super(continuation);
        this.collector = nullFilteringCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PlaySubtitleConfigController@5709.<init>$2$invokeSuspend$$inlined$filter$1$2$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object emitResult = this.collector.emit(null, this);
        TraceLogger.end("PlaySubtitleConfigController@5709.<init>$2$invokeSuspend$$inlined$filter$1$2$1");
        return emitResult;
    }
}
