/*
 * Saves the suspended state of the owning task's batch run: a TaskInput slot, the resume result
 * and a label. When resumed, it calls dispatchAllInputs again and passes itself as the
 * continuation.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ml.tars.task.ByteNNNativeTask", f = "ByteNNNativeTask.kt", l = 60, m = "asyncBatch")
public final class AsyncBatchContinuation extends ContinuationImpl {
    public TaskInput L$0;
    public Object result;
    public int label;
    public final ByteNNNativeTask this$0;

    public AsyncBatchContinuation(ByteNNNativeTask byteNNNativeTask, Continuation<? super AsyncBatchContinuation> continuation) {
        super(continuation);
        this.this$0 = byteNNNativeTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ByteNNNativeTask@77bc.asyncBatch$1");
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, so the method goes on
        // from the saved label and slot rather than from the null input argument.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.dispatchAllInputs(null, this);
        TraceLogger.end("ByteNNNativeTask@77bc.asyncBatch$1");
        return outcome;
    }
}
