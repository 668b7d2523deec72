/*
 * Holds the suspended state of an AILiveI2VTask handleInput call, with the input kept in a field.
 * Each resume stores the incoming value and re-enters handleInput.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AILiveI2VTask", f = "AILiveI2VTask.kt", l = {103, 122, 127, 146, 160, 175}, m = "handleInput")
public final class AILiveI2VHandleInputContinuation extends _03Yr {
    public Object input;
    public Object suspendResult;
    public final AILiveI2VTask task;
    public int label;

    public AILiveI2VHandleInputContinuation(AILiveI2VTask aILiveI2VTask, _03KS<? super AILiveI2VHandleInputContinuation> continuation) {
        super((_03KS) continuation);
        this.task = aILiveI2VTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AILiveI2VTask@dffe.handleInput$1");
        this.suspendResult = obj;
        // Only the sign bit is added: label 5 becomes -2147483643.
        this.label |= Integer.MIN_VALUE;
        // null is passed as the input argument. handleInput gets this continuation, and its input
        // field is reachable through it.
        Object handleInput = this.task.handleInput(null, this);
        TraceLogger.end("AILiveI2VTask@dffe.handleInput$1");
        return handleInput;
    }
}
