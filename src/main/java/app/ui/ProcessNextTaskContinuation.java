/*
 * Holds the saved state of a suspended CommerceIdleModule.processNextTask call: the current task,
 * a saved module reference, a start time, the result delivered on resumption, and a label.
 * invokeSuspend records that result, flags the label and re-enters processNextTask with this
 * object, returning its value.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.api.component.idlepreload.CommerceIDLEPreloadModule", f = "CommerceIDLEPreloadModule.kt", l = {284,
        211}, m = "processNextTask")
public final class ProcessNextTaskContinuation extends SuspendContinuationImpl {
    public PreloadTask task;
    public CommerceIdleModule savedModule;
    public long startTime;
    public Object result;
    public int label;
    public final CommerceIdleModule module;

    public ProcessNextTaskContinuation(CommerceIdleModule commerceIdleModule, Continuation<? super ProcessNextTaskContinuation> continuation) {
        super((Continuation) continuation);
        this.module = commerceIdleModule;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommerceIDLEPreloadModule@18dd.processNextTask$1");
        this.result = obj;
        // Sign bit marks the label as a resumed call.
        this.label |= Integer.MIN_VALUE;
        Object processNextTask = this.module.processNextTask(this);
        // The trace end runs only if processNextTask returns without throwing.
        TraceLogger.end("CommerceIDLEPreloadModule@18dd.processNextTask$1");
        return processNextTask;
    }
}
