/*
 * Holds the suspended state of AiLiveStatusUpdater.computeOverallStatus between suspension points:
 * saved locals, the last result and a resume label.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskDraftHelper", f = "CreationAsyncTaskDraftHelper.kt", l = {37}, m = "computeOverallStatus")
public final class ComputeOverallStatusContinuation extends SuspendContinuationImpl {
    public Object savedLocal0;
    public Object savedLocal1;
    public Object savedLocal2;
    public Object result;
    public int label;
    public final AiLiveStatusUpdater updater;

    public ComputeOverallStatusContinuation(AiLiveStatusUpdater updater, CoroutineContinuation<? super ComputeOverallStatusContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.updater = updater;
    }

    // Stores the resumed value and sets the sign bit of label to mark a resumption. It then calls
    // computeOverallStatus again with null arguments and this object, so the method restores its
    // real arguments from the saved fields instead of starting over. The TraceLogger calls bracket
    // the call so the resumed step shows in traces.
    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreationAsyncTaskDraftHelper@dd98.computeOverallStatus$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object computeOverallStatus = this.updater.computeOverallStatus(null, null, this);
        TraceLogger.end("CreationAsyncTaskDraftHelper@dd98.computeOverallStatus$1");
        return computeOverallStatus;
    }
}
