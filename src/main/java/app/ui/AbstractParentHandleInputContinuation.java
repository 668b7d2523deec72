/*
 * Holds the suspended state of an AbstractParentTask handleInput call, keeping the TaskInput
 * across suspensions. Each resume re-enters handleInput.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.newframework.infra.AbstractParentTask", f = "AbstractParentTask.kt", l = {297, 308, 313, 320, 323, 331, 348}, m = "handleInput")
public final class AbstractParentHandleInputContinuation extends _03Yr {
    public TaskInput input;
    public Object suspendResult;
    public int label;
    public final AbstractParentTask parentTask;

    public AbstractParentHandleInputContinuation(AbstractParentTask abstractParentTask, _03KS continuation) {
        super(continuation);
        this.parentTask = abstractParentTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AbstractParentTask@ae12.handleInput$1");
        this.suspendResult = obj;
        // The OR keeps the low 31 bits: label 6 becomes -2147483642.
        this.label |= Integer.MIN_VALUE;
        // null is passed as the input argument. handleInput receives this continuation, whose
        // input field holds the TaskInput.
        Object handleInput = this.parentTask.handleInput(null, this);
        TraceLogger.end("AbstractParentTask@ae12.handleInput$1");
        return handleInput;
    }
}
