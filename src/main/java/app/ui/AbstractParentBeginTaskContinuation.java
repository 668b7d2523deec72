/*
 * Holds the suspended state of an AbstractParentTask beginTask call. Each resume stores the value,
 * marks label and calls beginTask again with this object.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.newframework.infra.AbstractParentTask", f = "AbstractParentTask.kt", l = {401, 412}, m = "beginTask")
public final class AbstractParentBeginTaskContinuation extends _03Yr {
    public Object result;
    public int label;
    public final AbstractParentTask parentTask;

    // Takes a raw _03KS, not the wildcard-typed form used by the AILiveI2V continuations.
    public AbstractParentBeginTaskContinuation(AbstractParentTask abstractParentTask, _03KS continuation) {
        super(continuation);
        this.parentTask = abstractParentTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AbstractParentTask@ae12.beginTask$1");
        this.result = obj;
        // Only the sign bit is added: label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        Object beginTask = this.parentTask.beginTask(this);
        TraceLogger.end("AbstractParentTask@ae12.beginTask$1");
        return beginTask;
    }
}
