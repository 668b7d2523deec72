/*
 * Resume state for the owning task's model path lookup. It saves a task reference beside result
 * and label, and re-enters resolveModelPath with itself when resumed.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ml.tars.task.ByteNNNativeTask", f = "ByteNNNativeTask.kt", l = 94, m = "getModelPath")
public final class GetModelPathContinuation extends ContinuationImpl {
    public ByteNNNativeTask L$0;
    public Object result;
    public int label;
    public final ByteNNNativeTask this$0;

    public GetModelPathContinuation(ByteNNNativeTask byteNNNativeTask, Continuation<? super GetModelPathContinuation> continuation) {
        super(continuation);
        this.this$0 = byteNNNativeTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ByteNNNativeTask@77bc.getModelPath$1");
        this.result = obj;
        // Flagging the label lets resolveModelPath tell this resumption apart from a first call,
        // which would build a new state object.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.resolveModelPath(this);
        TraceLogger.end("ByteNNNativeTask@77bc.getModelPath$1");
        return outcome;
    }
}
