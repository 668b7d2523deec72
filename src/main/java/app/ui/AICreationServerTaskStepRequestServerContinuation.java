/*
 * Continuation for AICreationServerTask.stepRequestServer. It holds the TaskInput and the resume
 * label between suspension points. On resume, invokeSuspend stores the delivered value in result
 * and re-enters stepRequestServer, wrapping that call in a trace section named after the method.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.childtask.AICreationServerTask", f = "AICreationServerTask.kt", l = {134, 189, 193, 198, 207, 215}, m = "stepRequestServer")
public final class AICreationServerTaskStepRequestServerContinuation extends ContinuationImpl2 {
    public TaskInput state;
    public Object result;
    public int label;
    public final AICreationServerTask task;

    public AICreationServerTaskStepRequestServerContinuation(AICreationServerTask task, Continuation<? super AICreationServerTaskStepRequestServerContinuation> continuation) {
        super((Continuation) continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AICreationServerTask@593.stepRequestServer$1");
        this.result = obj;
        // With the sign bit set, stepRequestServer resumes at the stored label instead of starting
        // a new request.
        this.label |= Integer.MIN_VALUE;
        Object stepRequestServer = this.task.stepRequestServer(null, this);
        TraceSection.end("AICreationServerTask@593.stepRequestServer$1");
        return stepRequestServer;
    }
}
