/*
 * Continuation object that carries a BaseAudioTask's doProcess call across suspension. Its
 * handler, input and result fields keep that call's state, and label records where it resumes.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.audioservice.pipeline.handler.PPSingleProcessHandler", f = "PPSingleProcessHandler.kt", l = {23, 35}, m = "doProcess$suspendImpl")
public final class DoProcessContinuation extends ContinuationImpl {
    public BaseAudioTask handler;
    public Object input;
    public Object result;
    public int label;
    public final BaseAudioTask this$0;

    public DoProcessContinuation(BaseAudioTask baseAudioTask, Continuation<? super DoProcessContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = baseAudioTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PPSingleProcessHandler@7710.doProcess$1");
        this.result = obj;
        // Setting the sign bit of label marks this object as a resuming continuation, the Kotlin
        // convention that lets doProcess reuse it instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        Object doProcess$suspendImpl = BaseAudioTask.doProcess(this.this$0, null, null, null, this);
        TraceLogger.end("PPSingleProcessHandler@7710.doProcess$1");
        return doProcess$suspendImpl;
    }
}
