/*
 * Carries the suspended state of the scheduler's checkResultCache call, so that call can resume
 * later. When resumed, invokeSuspend stores the incoming value, marks label, and calls
 * checkResultCache again with this object. The trace calls wrap that call.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.shortvideo.edit.cover.manager.framework.TaskScheduler", f = "TaskScheduler.kt", l = {363}, m = "checkResultCache")
public final class CheckResultCacheContinuation extends SuspendContinuationImpl {
    // Extra slot kept across suspension; nothing in this class reads or writes it.
    public Object data;
    public Object result;
    public int label;
    public final TaskScheduler5 taskScheduler;

    public CheckResultCacheContinuation(TaskScheduler5 scheduler, Continuation<? super CheckResultCacheContinuation> continuation) {
        super((Continuation) continuation);
        this.taskScheduler = scheduler;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("TaskScheduler@23c5.checkResultCache$1");
        // Stored before re-entry so the resumed checkResultCache can read the value passed to
        // resume.
        this.result = value;
        // Sets the top bit of label before re-entry, which marks this continuation as being
        // resumed.
        this.label |= 0x80000000;
        Object cachedResult = this.taskScheduler.checkResultCache(null, this);

        // Closes the trace section opened above before the result is handed back, whatever
        // checkResultCache returned.
        TraceLogger.end("TaskScheduler@23c5.checkResultCache$1");
        return cachedResult;
    }
}
