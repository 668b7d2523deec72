/*
 * Carries the suspended locals of TaskScheduler8.releaseDependents across resumptions: the
 * scheduler, a queue, a task key, the resume value and the label. Each resume stores the value,
 * marks the label with its sign bit as a resumed continuation, and calls the static
 * releaseDependents again with this object, inside a trace section.
 */
package app.ui;

import X._02dV;
import X._03KS;
import X._03Yr;
import X._0myo;

/**
 * Suspend continuation for {@link TaskScheduler8#releaseDependents}.
 */
@_0myo(c = "com.ss.android.ugc.aweme.task.SocialAsyncTaskScheduler", f = "SocialAsyncTaskScheduler.kt", l = {96}, m = "start$enqueueReadySuccessors")
public final class ReleaseDependentsContinuation<P> extends _03Yr {
    public TaskScheduler8 scheduler;
    public Object result;
    public int label;
    public _02dV queue;
    public TaskKey2 key;
    public ReleaseDependentsContinuation(_03KS<? super ReleaseDependentsContinuation> continuation) {
        super((_03KS) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("SocialAsyncTaskScheduler@5632.start$enqueueReadySuccessors$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object startInternal$enqueueReadySuccessors = TaskScheduler8.releaseDependents(null, null, null, this);
        TraceSection.end("SocialAsyncTaskScheduler@5632.start$enqueueReadySuccessors$1");
        return startInternal$enqueueReadySuccessors;
    }
}
