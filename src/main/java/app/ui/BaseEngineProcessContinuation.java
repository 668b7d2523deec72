/*
 * Suspension frame for the engine's process call; on resumption it stores the delivered value in
 * result, flags label and re-enters AsyncStep.invokeSafely with the owning step and itself,
 * returning that call's outcome.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

/**
 * Continuation of BaseEngine.process.
 */
@_0myo(c = "com.bytedance.iap.arch.BaseEngine", f = "BaseEngine.kt", l = {25, 30}, m = "process$suspendImpl")
public final class BaseEngineProcessContinuation<IN, OUT, ERR> extends _03Yr {

    public AsyncStep currentStep;
    public Object input;
    public Object result;

    public final AsyncStep<IN, OUT, ERR> asyncStep;

    public int label;
    public BaseEngineProcessContinuation(AsyncStep<IN, OUT, ERR> schedulerPolicy, _03KS<? super BaseEngineProcessContinuation> continuation) {
        super((_03KS) continuation);
        this.asyncStep = schedulerPolicy;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseEngine@87d9.process$1");
        this.result = obj;
        // The sign bit marks a resume while the low bits keep the saved resume point.
        this.label |= Integer.MIN_VALUE;
        Object invokeSafely = AsyncStep.invokeSafely(this.asyncStep, null, this);
        TraceLogger.end("BaseEngine@87d9.process$1");
        return invokeSafely;
    }
}
