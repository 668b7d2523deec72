/*
 * Continuation for ChatNoticeFlowEngine.dismissCurrentTasks. Its fields hold the tasks, group,
 * pending value, forced flag, task wrapper, callback, last resume result and state label that the
 * method needs after suspending. Each resume stores the incoming value and flags the label, then
 * calls the engine method again with this object so it can resume.
 */
package app.ui;

import com.ss.android.ugc.aweme.chatnoticenew.ChatNoticeFlowEngine;

import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.chatnoticenew.ChatNoticeFlowEngine", f = "ChatNoticeFlowEngine.kt", l = 284, m = "dismissCurrentTasks")
public final class ChatNoticeEngineDismissContinuation extends SuspendContinuationImpl {
    public Object tasks;
    public NoticeTaskGroup group;
    public Object pending;
    public boolean isForced;
    public ChatNoticeTaskWrapper wrapper;
    public Function2 callback;
    public Object suspendResult;
    public int labelState;
    public final ChatNoticeFlowEngine engine;

    public ChatNoticeEngineDismissContinuation(ChatNoticeFlowEngine engine, CoroutineContinuation<? super ChatNoticeEngineDismissContinuation> cont) {
        super((CoroutineContinuation) cont);
        this.engine = engine;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("ChatNoticeFlowEngine@85cd.dismissCurrentTasks$1");
        this.suspendResult = value;
        // With the sign bit set, dismissCurrentTasks treats this object as a resumption and reads
        // its saved fields.
        this.labelState |= Integer.MIN_VALUE;
        Object result = engine.dismissCurrentTasks(false, null, null, this);
        TraceLogger.end("ChatNoticeFlowEngine@85cd.dismissCurrentTasks$1");
        return result;
    }
}
