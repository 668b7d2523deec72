/*
 * Continuation for ChatNoticeFlowEngine.addTasksAndStartShowing. It holds the flags, the pending
 * value, the last resume result and the state label that the engine method keeps across its
 * suspensions. On resume it stores the result and marks the label, then calls back into the engine
 * method with itself.
 */
package app.ui;

import com.ss.android.ugc.aweme.chatnoticenew.ChatNoticeFlowEngine;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.chatnoticenew.ChatNoticeFlowEngine", f = "ChatNoticeFlowEngine.kt", l = {118, 119, 121}, m = "addTasksAndStartShowing")
public final class AddTasksAndStartShowingContinuation extends SuspendContinuationImpl {
    public boolean stillShowing;
    public boolean needContinue;
    public Object pending;
    public Object result;
    public int labelState;
    public final ChatNoticeFlowEngine engine;

    public AddTasksAndStartShowingContinuation(ChatNoticeFlowEngine engine, CoroutineContinuation<? super AddTasksAndStartShowingContinuation> cont) {
        super((CoroutineContinuation) cont);
        this.engine = engine;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("ChatNoticeFlowEngine@85cd.addTasksAndStartShowing$1");
        this.result = value;
        // Setting the sign bit is the Kotlin coroutine flag telling the suspend function that it
        // is being resumed and should reuse this object's saved state.
        this.labelState |= Integer.MIN_VALUE;
        Object result = engine.addTasksAndStartShowing(null, false, false, this);
        TraceLogger.end("ChatNoticeFlowEngine@85cd.addTasksAndStartShowing$1");
        return result;
    }
}
