/*
 * Resumption point for a suspended emit on an AutoFillInputCollector. When resumed, it stores the
 * result, marks the label and calls emit again, passing itself as the continuation so the
 * collector can carry on from its saved state.
 */
package app.ui;

import Y.AutoFillInputCollector;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.content.sea.communication.SeaContentCommunication$subscribeEvent$job$1$invokeSuspend$$inlined$filter$1$2", f = "SeaContentCommunication.kt", l = {223}, m = "emit")
public final class FilterEmitContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final AutoFillInputCollector collector;

    public FilterEmitContinuation(AutoFillInputCollector autoFillInputCollector, CoroutineContinuation ks) {
        super(ks);
        this.collector = autoFillInputCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeaContentCommunication@2638.subscribeEvent$job$1$invokeSuspend$$inlined$filter$1$2$1");
        this.result = obj;
        // Setting the sign bit flags the label as a resume, following the Kotlin continuation
        // convention, so emit does not treat the call as a fresh start.
        this.label |= Integer.MIN_VALUE;
        Object emit = this.collector.emit(null, this);
        TraceLogger.end("SeaContentCommunication@2638.subscribeEvent$job$1$invokeSuspend$$inlined$filter$1$2$1");
        return emit;
    }
}
