/*
 * Resume state for the owning task's async call; it keeps only the result and the label, and
 * re-enters async with a null argument and itself.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ml.tars.task.ByteNNNativeTask", f = "ByteNNNativeTask.kt", l = {46, 48}, m = "async")
public final class AsyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ByteNNNativeTask this$0;

    public AsyncContinuation(ByteNNNativeTask byteNNNativeTask, Continuation<? super AsyncContinuation> continuation) {
        super(continuation);
        this.this$0 = byteNNNativeTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ByteNNNativeTask@77bc.async$1");
        this.result = obj;
        // The flagged label tells async to carry on from where it suspended instead of starting
        // over; TraceLogger brackets the re-entry under its own section name.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.async(null, this);
        TraceLogger.end("ByteNNNativeTask@77bc.async$1");
        return outcome;
    }
}
