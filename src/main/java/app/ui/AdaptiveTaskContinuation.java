/*
 * Holds the suspended state of StrategyAlgorithmTask.run between resumptions. Its fields keep the
 * local values of run across suspension points, and label records where run resumes. invokeSuspend
 * stores the value it is resumed with, flags the label and calls run again with itself, wrapping
 * that call in begin and end trace markers.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.performance.Metrics2BizMapping;

@CoroutineDebugMetadata(c = "com.bytedance.android.livesdk.performance.metrics.autoadaptive.tasks.StrategyAlgorithmTask", f = "StrategyAlgorithmTask.kt", l = 120, m = "run")
public final class AdaptiveTaskContinuation extends SuspendContinuationImpl {
    public float F$0;
    public int I$0;
    public int I$1;
    public Metrics2BizMapping L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object result;
    public int label;
    public final StrategyAlgorithmTask this$0;

    public AdaptiveTaskContinuation(StrategyAlgorithmTask strategyAlgorithmTask, CoroutineContinuation<? super AdaptiveTaskContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.this$0 = strategyAlgorithmTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StrategyAlgorithmTask@d9c6.run$1");
        this.result = obj;
        // Under the Kotlin suspend-function convention, setting the sign bit of label lets run
        // recognise this object as a resumed continuation and reuse it.
        this.label |= Integer.MIN_VALUE;
        Object runResult = this.this$0.run(this);
        TraceLogger.end("StrategyAlgorithmTask@d9c6.run$1");
        return runResult;
    }
}
