/*
 * Continuation for removeInvalidTasks on a NoticeTaskGroup. It keeps the engine, current and
 * pending values, the task being checked, the last resume result and a state label across a
 * suspension. Each resume records the value and flags the label, then calls the scene method again
 * with itself so it can continue from its saved state.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.prompts.api.chatnotice.flow.base.IChatNoticeFlowEngine;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.chatnoticenew.ChatNoticeScene", f = "ChatNoticeScene.kt", l = 116, m = "removeInvalidTasks")
public final class ChatNoticeSceneRemoveInvalidContinuation extends SuspendContinuationImpl {
    public IChatNoticeFlowEngine engine;
    public Object current;
    public Object pending;
    public Object task;
    public Object suspendResult;
    public int labelState;
    public final NoticeTaskGroup scene;

    public ChatNoticeSceneRemoveInvalidContinuation(NoticeTaskGroup scene, CoroutineContinuation<? super ChatNoticeSceneRemoveInvalidContinuation> cont) {
        super((CoroutineContinuation) cont);
        this.scene = scene;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("ChatNoticeScene@8b13.removeInvalidTasks$1");
        this.suspendResult = value;
        // The sign bit set here lets removeInvalidTasks tell a resumption from a fresh call.
        this.labelState |= Integer.MIN_VALUE;
        Object result = scene.removeInvalidTasks(null, this);
        TraceLogger.end("ChatNoticeScene@8b13.removeInvalidTasks$1");
        return result;
    }
}
