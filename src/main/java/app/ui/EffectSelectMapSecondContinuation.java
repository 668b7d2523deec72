/*
 * Continuation object for a suspended emit step in the second mapped stage of a flow collector.
 * Each resumption stores the incoming value, flags its label, and calls the collector's emit again
 * with itself, so the collector picks up where it paused. Trace begin and end sections bracket
 * each resumption.
 */
package app.ui;

import Y.StickerStateCollector;

@DebugMetadata(c = "com.ss.android.ugc.slideslip.EffectBarWidgetComponent$observeEffectSelectStateToShowBottomWidget$1$invokeSuspend$$inlined$map$2$2", f = "EffectBarWidgetComponent.kt", l = {223}, m = "emit")
public final class EffectSelectMapSecondContinuation extends ContinuationImpl2 {
    // Holds the value this continuation was last resumed with, so emit can read it back.
    public Object result;
    public final StickerStateCollector collector;
    // State machine step; the top bit is set on each resumption.
    public int label;


    public EffectSelectMapSecondContinuation(StickerStateCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("EffectBarWidgetComponent@c8e.observeEffectSelectStateToShowBottomWidget$1$invokeSuspend$$inlined$map$2$2$1");
        this.result = value;
        // Marks the state machine as resumed before re-entering emit
        this.label = this.label | 0x80000000;
        Object emitResult = this.collector.emit(null, this);
        TraceLogger.end("EffectBarWidgetComponent@c8e.observeEffectSelectStateToShowBottomWidget$1$invokeSuspend$$inlined$map$2$2$1");
        // Whatever emit returns, either a suspension marker or a completed value, is passed
        // straight back to the caller.
        return emitResult;
    }
}
