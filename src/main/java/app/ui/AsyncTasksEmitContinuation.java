/*
 * A continuation object for an emit call in the mapped task flow of AsyncTasksPanelViewModel. When
 * resumed, it keeps the incoming result, sets the top bit of label, and calls the collector's emit
 * again with itself, returning whatever emit returns.
 */
package app.ui;

import Y.AsyncTaskFlowCollector;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.gamora.editorpro.asyncedit.AsyncTasksPanelViewModel$getAllTasks$$inlined$map$1$2", f = "AsyncTasksPanelViewModel.kt", l = {223}, m = "emit")
public final class AsyncTasksEmitContinuation extends _03Yr {
    public final AsyncTaskFlowCollector collector;
    public int label;
    public Object result;

    public AsyncTasksEmitContinuation(AsyncTaskFlowCollector collector, _03KS continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Trace begin and end wrap the emit call under one section name. End is reached only if
        // emit returns normally and does not throw.
        TraceLogger.begin("AsyncTasksPanelViewModel@55ad.getAllTasks$$inlined$map$1$2$1");
        this.result = result;
        // The top bit is set before calling emit again, with a null value and this object, so emit
        // reads its saved state from this continuation.
        this.label |= Integer.MIN_VALUE;
        Object emitResult = this.collector.emit(null, this);
        TraceLogger.end("AsyncTasksPanelViewModel@55ad.getAllTasks$$inlined$map$1$2$1");
        return emitResult;
    }
}
