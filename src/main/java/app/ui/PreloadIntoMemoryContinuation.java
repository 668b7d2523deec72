/*
 * Resume state for the owning task's preload into memory. It saves model info, the task and a
 * native bridge beside result and label, and re-enters preloadIntoMemory with itself when resumed.
 */
package app.ui;

import com.tiktok.clientai.android.bytenn.bridge.ByteNNNativeBridge;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ml.tars.task.ByteNNNativeTask", f = "ByteNNNativeTask.kt", l = {215, 219, 219}, m = "preloadIntoMemory")
public final class PreloadIntoMemoryContinuation extends ContinuationImpl {
    public TaskModelInfo L$0;
    public ByteNNNativeTask L$1;
    public ByteNNNativeBridge L$2;
    public Object result;
    public int label;
    public final ByteNNNativeTask this$0;

    public PreloadIntoMemoryContinuation(ByteNNNativeTask byteNNNativeTask, Continuation<? super PreloadIntoMemoryContinuation> continuation) {
        super(continuation);
        this.this$0 = byteNNNativeTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ByteNNNativeTask@77bc.preloadIntoMemory$1");
        this.result = obj;
        // With the sign bit set, preloadIntoMemory goes on from the saved slots, so the null model
        // info argument is not read as input.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.preloadIntoMemory(null, this);
        TraceLogger.end("ByteNNNativeTask@77bc.preloadIntoMemory$1");
        return outcome;
    }
}
