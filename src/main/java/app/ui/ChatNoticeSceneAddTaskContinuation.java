/*
 * Continuation for the scene-level addTask on a NoticeTaskGroup. Across a suspension it keeps the
 * task wrapper, the flow engine in use, the last resume result and a state label. On resume it
 * saves the value, flags the label and calls scene.addTask again with itself so the method can
 * carry on.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.prompts.api.chatnotice.flow.base.IChatNoticeFlowEngine;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.chatnoticenew.ChatNoticeScene", f = "ChatNoticeScene.kt", l = 98, m = "addTask")
public final class ChatNoticeSceneAddTaskContinuation extends SuspendContinuationImpl {
    public ChatNoticeTaskWrapper wrapper;
    public IChatNoticeFlowEngine engine;
    public Object suspendResult;
    public int labelState;
    public final NoticeTaskGroup scene;

    public ChatNoticeSceneAddTaskContinuation(NoticeTaskGroup scene, CoroutineContinuation<? super ChatNoticeSceneAddTaskContinuation> cont) {
        super((CoroutineContinuation) cont);
        this.scene = scene;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("ChatNoticeScene@8b13.addTask$1");
        this.suspendResult = value;
        // The sign bit marks this as a resumption of addTask rather than a new call.
        this.labelState |= Integer.MIN_VALUE;
        Object result = scene.addTask(null, null, this);
        TraceLogger.end("ChatNoticeScene@8b13.addTask$1");
        return result;
    }
}
