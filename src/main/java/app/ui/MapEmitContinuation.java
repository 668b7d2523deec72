/*
 * Holds the resume state for the map step's emit in the updateDraft flow, which can suspend at two
 * points.
 */
package app.ui;

import Y.AsyncTaskFlowCollector;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskDraftHelper$updateDraft$$inlined$map$1$2", f = "CreationAsyncTaskDraftHelper.kt", l = {224, 223}, m = "emit")
public final class MapEmitContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    // Saved across suspension so the emit can go on with the same emitter after resuming.
    public FlowEmitter emitter;
    public final AsyncTaskFlowCollector collector;

    public MapEmitContinuation(AsyncTaskFlowCollector collector, CoroutineContinuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    // Flags resumption with the sign bit of label, then reenters the collector's emit with a null
    // value and this object, which carries the real state.
    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreationAsyncTaskDraftHelper@dd98.updateDraft$$inlined$map$1$2$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object emit = this.collector.emit(null, this);
        TraceLogger.end("CreationAsyncTaskDraftHelper@dd98.updateDraft$$inlined$map$1$2$1");
        return emit;
    }
}
