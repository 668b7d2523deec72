/*
 * Coroutine body that records each generation state on the controller and schedules one
 * StateRunnable per state kind through VisualPoetMessageUtils.runOnce, keyed by message id and an
 * event name. create stores the state in scope, and invoke runs invokeSuspend at once. Success13,
 * AwaitingGeneration, Canceled, and Failed3 with reason GENERATE_FAILED each get an event key.
 * Other failures and other states only update the controller field.
 */
package app.ui;

import Y.StateRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.tools.chat.room.component.AiChatRoomMobComponent$onCreate$1", f = "AiChatRoomMobComponent.kt", l = {}, m = "invokeSuspend")
public final class AiChatMobOnCreateCoroutine extends SuspendLambda implements Function2 {

    // State object from the first coroutine argument, read back as GenerationState.
    public Object scope;
    
    public final AiChatGenerateController component;

    public AiChatMobOnCreateCoroutine(AiChatGenerateController controller, Continuation<? super AiChatMobOnCreateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        component = controller;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AiChatMobOnCreateCoroutine onCreateAiJob = new AiChatMobOnCreateCoroutine(component, (Continuation) continuation);
        onCreateAiJob.scope = obj;
        return (Continuation<Unit>) (Continuation) onCreateAiJob;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AiChatMobOnCreateCoroutine) (Object) this.create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AiChatRoomMobComponent@2185.onCreate$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        GenerationState state = (GenerationState) this.scope;
        AiChatGenerateController component = this.component;
        // The controller's generationState is overwritten before any branch runs, including the
        // early return for failures that are not GENERATE_FAILED.
        component.generationState = state;
        Long noMsgId = null;
        if (state instanceof Success13) {
            ChatMessage4 msgInfo = ((Success13) state).data.message;
            Long msgId = msgInfo != null ? Long.valueOf(msgInfo.getMsgId()) : noMsgId;
            // Each branch passes its own trailing int to StateRunnable: 15 here, 16 and 17 for the
            // failure branches, and 14 for generate_start.
            VisualPoetMessageUtils.runOnce(msgId, "generate_success", new StateRunnable(state, this.component, 15));
        } else {
            if (state instanceof Failed3) {
                if (((Failed3) state).reason != FailedReason.GENERATE_FAILED) {
                    Unit jobData = Unit.INSTANCE;
                    TraceLogger.end("AiChatRoomMobComponent@2185.onCreate$1");
                    return jobData;
                }
                ChatMessage4 jobData = ((Failed3) state).data.message;
                Long msgId = jobData != null ? Long.valueOf(jobData.getMsgId()) : noMsgId;
                VisualPoetMessageUtils.runOnce(msgId, "generate_failed", new StateRunnable(state, this.component, 16));
            } else if (state instanceof AwaitingGeneration) {
                // The generate_start runnable differs from the others: it gets the session from
                // getSessionInfo2 plus the message, rather than the state and the controller.
                ChatSession5 stateInfo = component.getSessionInfo2();
                ChatMessage4 jobData = ((AwaitingGeneration) state).data.message;
                
                VisualPoetMessageUtils.runOnce(jobData != null ? Long.valueOf(jobData.getMsgId()) : noMsgId, "generate_start", new StateRunnable(stateInfo, jobData, 14));
            } else if (state instanceof Canceled) {
                
                ChatMessage4 jobData = ((Canceled) state).data.message;
                
                // A Canceled state reuses the generate_failed key, so for the same message id it
                // shares that key with the GENERATE_FAILED branch.
                VisualPoetMessageUtils.runOnce(jobData != null ? Long.valueOf(jobData.getMsgId()) : noMsgId, "generate_failed", new StateRunnable(state, this.component, 17));
            }
        }
        Unit jobData = Unit.INSTANCE;
        TraceLogger.end("AiChatRoomMobComponent@2185.onCreate$1");
        return jobData;
    }
}
