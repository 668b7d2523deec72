/*
 * Continuation object for a suspending emit on an EmitCollector. On resume it stores the result
 * and calls updatePreviewOnSelect again with itself, bracketed by trace begin and end markers.
 */
package app.ui;

import Y.EmitCollector;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssem$RenderUi$2$3$1$1$1", f = "TakoContentPreviewAssem.kt", l = {258, 269, 270}, m = "emit")
public final class AssemEmitContinuation extends SuspendContinuationImpl {
    public OneShot pending;
    public Object result;
    public int label;
    public final EmitCollector collector;

    public AssemEmitContinuation(EmitCollector emitCollector, SuspendContinuation continuation) {
        super(continuation);
        collector = emitCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoContentPreviewAssem@36ab.RenderUi$2$3$1$1$1$emit$1");
        this.result = obj;
        // Setting the sign bit of label flags a resumption to the callee, which receives this
        // object as its continuation.
        this.label |= Integer.MIN_VALUE;
        Object outcome = collector.updatePreviewOnSelect(null, this);
        TraceLogger.end("TakoContentPreviewAssem@36ab.RenderUi$2$3$1$1$1$emit$1");
        return outcome;
    }
}
