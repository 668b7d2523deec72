/*
 * Receives an ApiResponse3 for the optimized chunked fetch and subscribes an
 * OptimizedChunkObserver to it inside a trace section. The report, task, chunk index holder and
 * update type holder are handed on as the same references. The observer therefore shares them with
 * whatever created this consumer.
 */
package app.ui;

import com.ss.android.ugc.aweme.settingsrequest.api.optimized.FetchABTestCommonOptimizedChunkTask;

public final class OptimizedChunkResultConsumer<T> implements Consumer2 {
    public final FetchReport report;
    public final FetchABTestCommonOptimizedChunkTask task;
    public final IntRef indexRef;
    public final ObjectRef<UpdateType> updateTypeRef;

    public OptimizedChunkResultConsumer(FetchReport fetchReport, FetchABTestCommonOptimizedChunkTask task, IntRef intRef, ObjectRef<UpdateType> objectRef) {
        this.report = fetchReport;
        this.task = task;
        this.indexRef = intRef;
        this.updateTypeRef = objectRef;
    }

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("FetchABTestCommonOptimizedChunkTask@1720.run$result$2");
        ((ApiResponse3) obj).subscribe(new OptimizedChunkObserver(report, task, indexRef, updateTypeRef));
        TraceSection.end("FetchABTestCommonOptimizedChunkTask@1720.run$result$2");
    }
}
