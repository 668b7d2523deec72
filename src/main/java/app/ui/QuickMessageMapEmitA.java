/*
 * Keeps the suspended state of EffectEventCollector.emit so that the call can continue after a
 * downstream emit suspends.
 */
package app.ui;

import Y.EffectEventCollector;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.quickchat.ui.assem.IMQuickMessageInputVM$onPrepared$2$invokeSuspend$$inlined$map$2$2", f = "IMQuickMessageInputVM.kt", l = 223, m = "emit")
public final class QuickMessageMapEmitA extends ContinuationImpl {
    public Object result;
    public int label;
    public final EffectEventCollector eventCollector;

    public QuickMessageMapEmitA(EffectEventCollector eventCollector, Continuation continuation) {
        super(continuation);
        this.eventCollector = eventCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceSection.begin("IMQuickMessageInputVM@b1e6.onPrepared$2$invokeSuspend$$inlined$map$2$2$1");
        this.result = object;
        // The sign bit marks the resumption, and emit receives null because the pending value
        // lives in the saved state. Its result, which may be the suspension marker, is passed
        // straight back.
        this.label |= Integer.MIN_VALUE;
        Object emit = this.eventCollector.emit(null, this);
        TraceSection.end("IMQuickMessageInputVM@b1e6.onPrepared$2$invokeSuspend$$inlined$map$2$2$1");
        return emit;
    }
}
