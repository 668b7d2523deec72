/*
 * Continuation for a suspended emit inside a filtered flow of sticker states. When resumed, it
 * stores the result, flags the resumption and calls the collector's emit again with itself.
 */
package app.ui;

import Y.StickerStateCollector;

@CoroutineDebugInfo(c = "com.ss.android.ugc.slideslip.fullwidthhorizontal.EffectPrefetcherComponentKt$downloadEffectPrefetch$2$invokeSuspend$$inlined$filter$1$2", f = "EffectPrefetcherComponent.kt", l = 223, m = "emit")
public final class PrefetchFilterEmitter extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final StickerStateCollector collector;

    public PrefetchFilterEmitter(StickerStateCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EffectPrefetcherComponentKt@866d.downloadEffectPrefetch$2$invokeSuspend$$inlined$filter$1$2$1");
        this.result = obj;
        // Setting the sign bit of label marks this continuation as resumed, so emit continues from
        // its saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;

        Object res = this.collector.emit(null, this);
        // The trace end runs after emit returns, whether emit finished or suspended again.
        TraceLogger.end("EffectPrefetcherComponentKt@866d.downloadEffectPrefetch$2$invokeSuspend$$inlined$filter$1$2$1");
        return res;
    }
}
