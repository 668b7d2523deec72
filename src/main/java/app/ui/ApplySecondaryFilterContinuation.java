/*
 * Carries resume state for FilterPipelineComponent.applyL2SecondaryFilter: a label, the last
 * resumed value and a flags word. invokeSuspend re-enters that method with this object as its
 * continuation.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.autopick.component.filter.FilterPipelineComponent", f = "FilterPipelineComponent.kt", l = {101, 106}, m = "applyL2SecondaryFilter")
public final class ApplySecondaryFilterContinuation extends _03Yr {
    public int label;
    public Object result;
    public int resultFlags;
    public final FilterPipelineComponent pipeline;

    public ApplySecondaryFilterContinuation(FilterPipelineComponent pipeline, _03KS<? super ApplySecondaryFilterContinuation> continuation) {
        super((_03KS) continuation);
        this.pipeline = pipeline;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The TraceLogger begin/end pair brackets only this re-entry call.
        TraceLogger.begin("FilterPipelineComponent@7672.applyL2SecondaryFilter$1");
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, so any lower bits already in
        // resultFlags survive.
        this.resultFlags |= Integer.MIN_VALUE;
        Object applySecondaryFilter = this.pipeline.applyL2SecondaryFilter(null, false, this);
        TraceLogger.end("FilterPipelineComponent@7672.applyL2SecondaryFilter$1");
        return applySecondaryFilter;
    }
}
