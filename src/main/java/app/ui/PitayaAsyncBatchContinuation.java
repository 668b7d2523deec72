/*
 * Resume state for PitayaServiceTask's batch run. It saves a TaskInput slot beside result and
 * label, and re-enters runBatch with itself once resumed.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ml.tars.task.PitayaServiceTask", f = "PitayaServiceTask.kt", l = 108, m = "asyncBatch")
public final class PitayaAsyncBatchContinuation extends ContinuationImpl {
    public TaskInput L$0;
    public Object result;
    public int label;
    public final PitayaServiceTask this$0;

    public PitayaAsyncBatchContinuation(PitayaServiceTask pitayaServiceTask, Continuation<? super PitayaAsyncBatchContinuation> continuation) {
        super(continuation);
        this.this$0 = pitayaServiceTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PitayaServiceTask@e9fa.asyncBatch$1");
        this.result = obj;
        // The sign bit on label marks a resumption, so runBatch goes on from the saved label
        // rather than treating the null input as new work.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.runBatch(null, this);
        TraceLogger.end("PitayaServiceTask@e9fa.asyncBatch$1");
        return outcome;
    }
}
