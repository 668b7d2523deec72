/*
 * Continuation used when a StickerStateCollector's emit resumes. invokeSuspend keeps the incoming
 * result in the result field and ORs the sign bit into label. It then calls emit once more with a
 * null value, passing itself as the continuation, and returns that call's result between the trace
 * begin and end calls.
 */
package app.ui;

import Y.StickerStateCollector;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.sticker.EffectLoadingManager$special$$inlined$map$1$2", f = "EffectLoadingComponent.kt", l = {223}, m = "emit")
public final class EffectLoadingMapContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final StickerStateCollector collector;

    public EffectLoadingMapContinuation(final StickerStateCollector collector, final SuspendContinuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("EffectLoadingManager@bb2d.special$$inlined$map$1$2$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        final Object emit = this.collector.emit(null, this);
        TraceLogger.end("EffectLoadingManager@bb2d.special$$inlined$map$1$2$1");
        return emit;
    }
}
