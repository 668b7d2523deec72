/*
 * Holds the suspended state of the scheduler's processScheduling call. Its invokeSuspend stores
 * the resume value, marks label, and calls processScheduling with this object inside a trace
 * section.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.shortvideo.edit.cover.manager.framework.TaskScheduler", f = "TaskScheduler.kt", l = {174}, m = "processScheduling")
public final class ProcessSchedulingContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final TaskScheduler5 taskScheduler;

    public ProcessSchedulingContinuation(TaskScheduler5 scheduler, Continuation<? super ProcessSchedulingContinuation> continuation) {
        super((Continuation) continuation);
        this.taskScheduler = scheduler;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("TaskScheduler@23c5.processScheduling$1");
        this.result = value;
        // Marks label's top bit before re-entry so processScheduling resumes from its saved state.
        this.label |= 0x80000000;
        Object schedulingResult = this.taskScheduler.processScheduling(this);

        // The section is closed before returning, so the begin and end calls stay paired on the
        // normal path.
        TraceLogger.end("TaskScheduler@23c5.processScheduling$1");
        return schedulingResult;
    }
}
