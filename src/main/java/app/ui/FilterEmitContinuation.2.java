/*
 * Holds the resume state for the filter step's emit in the updateDraft flow, which has one
 * suspension point.
 */
package app.ui;

import Y.EditorFlowCollector;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskDraftHelper$updateDraft$$inlined$filter$1$2", f = "CreationAsyncTaskDraftHelper.kt", l = {223}, m = "emit")
public final class FilterEmitContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final EditorFlowCollector collector;

    public FilterEmitContinuation(EditorFlowCollector collector, CoroutineContinuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    // Sets the sign bit of label so the collector's emit knows it is resuming, then calls emit
    // with a null value and this object; the state comes from the saved fields rather than the
    // argument.
    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreationAsyncTaskDraftHelper@dd98.updateDraft$$inlined$filter$1$2$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object emit = this.collector.emit(null, this);
        TraceLogger.end("CreationAsyncTaskDraftHelper@dd98.updateDraft$$inlined$filter$1$2$1");
        return emit;
    }
}
