/*
 * Resumption record for GetUploadAuthKeyTask.run, keeping the label, the delivered result and the
 * publish config between suspension and resumption.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.prop.mobileefffect.preupload.task.prepare.GetUploadAuthKeyTask", f = "GetUploadAuthKeyTask.kt", l = {25}, m = "run")
public final class GetUploadAuthKeyRunContinuation extends ContinuationImplBase {
    public int label;
    public Object result;
    public AmeEffectPublishConfig config;
    public final GetUploadAuthKeyTask task;

    public GetUploadAuthKeyRunContinuation(GetUploadAuthKeyTask getUploadAuthKeyTask, CoroutineContinuation<? super GetUploadAuthKeyRunContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.task = getUploadAuthKeyTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GetUploadAuthKeyTask@6e58.run$1");
        this.result = obj;
        // The sign bit marks this as a resumption; run gets null for its config argument and this
        // object as its continuation, so the saved fields carry the state.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.task.run(null, this);
        TraceLogger.end("GetUploadAuthKeyTask@6e58.run$1");
        return outcome;
    }
}
