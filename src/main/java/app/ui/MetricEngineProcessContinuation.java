/*
 * Resumption frame for JsonRequestStep.executeWithTiming, with slots for the current step, the
 * input and a startTime long besides result and label; invokeSuspend re-enters executeWithTiming
 * with the owning step, a null input and this frame.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

/**
 * Continuation of MetricEngine.process.
 */
@_0myo(c = "com.bytedance.iap.core.base.MetricEngine", f = "MetricEngine.kt", l = {27}, m = "process$suspendImpl")
public final class MetricEngineProcessContinuation<IN, OUT> extends _03Yr {

    public JsonRequestStep currentStep;
    public Object input;

    public final JsonRequestStep<IN, OUT> step;
    public long startTime;
    public Object result;

    public int label;

    public MetricEngineProcessContinuation(JsonRequestStep<IN, OUT> metricEngine, _03KS<? super MetricEngineProcessContinuation> continuation) {
        super((_03KS) continuation);
        this.step = metricEngine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MetricEngine@6348.process$1");
        this.result = obj;
        // The sign bit flags a resume; the lower bits of label still record where to continue.
        this.label |= Integer.MIN_VALUE;
        Object executeWithTiming = JsonRequestStep.executeWithTiming(this.step, null, this);
        TraceLogger.end("MetricEngine@6348.process$1");
        return executeWithTiming;
    }
}
