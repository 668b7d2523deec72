/*
 * Holds the suspended state of an AbstractParentTask waitForBackgroundTasks call. Each resume
 * stores the value and calls waitForBackgroundTasks again with this object.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.newframework.infra.AbstractParentTask", f = "AbstractParentTask.kt", l = 500, m = "waitForBackgroundTasks")
public final class AbstractParentWaitContinuation extends _03Yr {
    public Object result;
    public int label;
    public final AbstractParentTask parentTask;

    public AbstractParentWaitContinuation(AbstractParentTask abstractParentTask, _03KS continuation) {
        super(continuation);
        this.parentTask = abstractParentTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // begin and end share one label string and bracket the call, so the trace section covers
        // exactly the re-entry.
        TraceLogger.begin("AbstractParentTask@ae12.waitForBackgroundTasks$1");
        this.result = obj;
        // Only the sign bit is added: label 0 becomes -2147483648.
        this.label |= Integer.MIN_VALUE;
        Object waitForBackgroundTasks = this.parentTask.waitForBackgroundTasks(this);
        TraceLogger.end("AbstractParentTask@ae12.waitForBackgroundTasks$1");
        return waitForBackgroundTasks;
    }
}
