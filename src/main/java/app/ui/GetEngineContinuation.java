/*
 * Resume state for the owning task's engine lookup, keeping an EngineLock slot beside result and
 * label. Resuming calls obtainBridge with itself, so it goes on after its last suspension.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ml.tars.task.ByteNNNativeTask", f = "ByteNNNativeTask.kt", l = {249, 123}, m = "getEngine")
public final class GetEngineContinuation extends ContinuationImpl {
    public EngineLock L$0;
    public Object result;
    public int label;
    public final ByteNNNativeTask this$0;

    public GetEngineContinuation(ByteNNNativeTask byteNNNativeTask, Continuation<? super GetEngineContinuation> continuation) {
        super(continuation);
        this.this$0 = byteNNNativeTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ByteNNNativeTask@77bc.getEngine$1");
        this.result = obj;
        // The sign bit marks a resumption for obtainBridge, and the trace section covers only the
        // re-entry, not the time spent suspended.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.obtainBridge(this);
        TraceLogger.end("ByteNNNativeTask@77bc.getEngine$1");
        return outcome;
    }
}
