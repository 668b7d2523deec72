/*
 * Resumes a suspended emit on its collector. invokeSuspend keeps the incoming result, sets the
 * resume bit in label and calls emit with this continuation, so execution continues where it
 * stopped. Trace markers bracket the call.
 */
package app.ui;

import Y.EffectEventCollector;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordFieldAssem$onViewCreated$16$invokeSuspend$$inlined$map$1$2", f = "RecordFieldAssem.kt", l = 223, m = "emit")
public final class RecordFieldEmitContinuation16 extends ContinuationBase {
    public Object result;
    public int label;
    public final EffectEventCollector collector;

    public RecordFieldEmitContinuation16(EffectEventCollector effectEventCollector, CoroutineContinuation continuation) {
        super(continuation);
        this.collector = effectEventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RecordFieldAssem@a8d7.onViewCreated$16$invokeSuspend$$inlined$map$1$2$1");
        this.result = obj;
        // Only the sign bit is added, so the saved state in the lower bits of label survives; emit
        // uses the bit to tell a resume from a new call.
        this.label |= 0x80000000;
        // Null is passed as the value because the state needed comes from this continuation.
        Object emit = this.collector.emit(null, this);
        TraceLogger.end("RecordFieldAssem@a8d7.onViewCreated$16$invokeSuspend$$inlined$map$1$2$1");
        return emit;
    }
}
