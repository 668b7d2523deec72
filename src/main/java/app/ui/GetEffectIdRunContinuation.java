/*
 * Resumption record for GetEffectIdTask.run, keeping the label, the delivered result and the
 * publish config across a suspension.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.prop.mobileefffect.preupload.task.prepare.GetEffectIdTask", f = "GetEffectIdTask.kt", l = {25}, m = "run")
public final class GetEffectIdRunContinuation extends ContinuationImplBase {
    public int label;
    public Object result;
    public AmeEffectPublishConfig config;
    public final GetEffectIdTask task;

    public GetEffectIdRunContinuation(GetEffectIdTask getEffectIdTask, CoroutineContinuation<? super GetEffectIdRunContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.task = getEffectIdTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GetEffectIdTask@f2c3.run$1");
        this.result = obj;
        // The sign bit marks this as a resumption; run gets null for its config argument and this
        // object as its continuation, so the saved fields carry the state.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.task.run(null, this);
        TraceLogger.end("GetEffectIdTask@f2c3.run$1");
        return outcome;
    }
}
