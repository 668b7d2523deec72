/*
 * Continuation for ChatNoticeFlowEngine.addTask. It keeps the task, pending value, notice type,
 * paused flag, last resume result and state label across the method's suspensions. On resume it
 * records the incoming value and marks the label, then re-enters addTask with itself, so addTask
 * can carry on from its saved state.
 */
package app.ui;

import com.ss.android.ugc.aweme.chatnoticenew.ChatNoticeFlowEngine;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.chatnoticenew.ChatNoticeFlowEngine", f = "ChatNoticeFlowEngine.kt", l = {138, 143, 148, 153}, m = "addTask")
public final class ChatNoticeEngineAddTaskContinuation extends SuspendContinuationImpl {
    public Object task;
    public Object pending;
    public ChatNoticeType noticeType;
    public boolean isPaused;
    public Object suspendResult;
    public int labelState;
    public final ChatNoticeFlowEngine engine;

    public ChatNoticeEngineAddTaskContinuation(ChatNoticeFlowEngine engine, CoroutineContinuation<? super ChatNoticeEngineAddTaskContinuation> cont) {
        super((CoroutineContinuation) cont);
        this.engine = engine;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("ChatNoticeFlowEngine@85cd.addTask$1");
        this.suspendResult = value;
        // The sign bit tells addTask this is a resumption and not a fresh call.
        this.labelState |= Integer.MIN_VALUE;
        Object result = engine.addTask(null, this);
        TraceLogger.end("ChatNoticeFlowEngine@85cd.addTask$1");
        return result;
    }
}
