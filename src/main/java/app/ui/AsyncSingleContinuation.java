/*
 * Resume state for the owning task's single-input run, with two saved slots (a TaskInput and an
 * untyped value) beside result and label; resuming re-enters runSingleInput.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ml.tars.task.ByteNNNativeTask", f = "ByteNNNativeTask.kt", l = {146, 164}, m = "asyncSingle")
public final class AsyncSingleContinuation extends ContinuationImpl {
    public TaskInput L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final ByteNNNativeTask this$0;

    public AsyncSingleContinuation(ByteNNNativeTask byteNNNativeTask, Continuation<? super AsyncSingleContinuation> continuation) {
        super(continuation);
        this.this$0 = byteNNNativeTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ByteNNNativeTask@77bc.asyncSingle$1");
        this.result = obj;
        // Flagging the label's sign bit marks a resumption, so runSingleInput reads its input from
        // the saved slot rather than from the null argument.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.runSingleInput(null, this);
        TraceLogger.end("ByteNNNativeTask@77bc.asyncSingle$1");
        return outcome;
    }
}
