/*
 * Coroutine body that takes a success state carrying a chat message and records that message's
 * last read time and index in a key-value store. create copies the incoming value into a fresh
 * instance. invoke runs create and then invokeSuspend with Unit. invokeSuspend casts the stored
 * value, checks the message, logs the read time and writes both keys.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

/* compiled from: AiChatMessageFeatureComponent.kt */
@CoroutineDebugInfo(c = "com.ss.android.ugc.tools.chat.message.component.AiChatMessageFeatureComponent$init$2", f = "AiChatMessageFeatureComponent.kt", l = {}, m = "invokeSuspend")
public final class AiChatReadTimeSuspendLambda extends SuspendLambdaBase implements Function2 {
    // Value handed to create. invokeSuspend casts it to GenericTag, and any state other than
    // SuccessWithSource leads to no write.
    public Object value;

    public AiChatReadTimeSuspendLambda(CoroutineContinuation<? super AiChatReadTimeSuspendLambda> continuation) {
        super(2, (CoroutineContinuation) continuation);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
        AiChatReadTimeSuspendLambda lambda = new AiChatReadTimeSuspendLambda((CoroutineContinuation) completion);
        lambda.value = value;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((BaseContinuation) (Object) create(value, (CoroutineContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AiChatMessageFeatureComponent@a7b8.init$2");
        CoroutineMarkers.suspended();
        // A failed resume result is rethrown before the stored value is inspected.
        ResultUtils.throwOnFailure(result);
        GenericTag state = (GenericTag) this.value;
        if (state instanceof SuccessWithSource) {
            ChatMessage4 message = ((MessageWrapper4) ((SuccessWithSource) state).data).message;
            // A null message skips the write. Messages not flagged as self-sent always pass.
            // Self-sent messages pass only once their id is above zero.
            if (message != null && (!MessageHelper2.isSelfSent(message) || message.getMsgId() > 0L)) {
                // The read time comes from the message itself, not from the current clock.
                long lastReadTime = VisualPoetMessageUtils.getLastReadTime(message);
                StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                newBuilder.append("markConversationLastReadTime index=");
                newBuilder.append(message.getIndex());
                newBuilder.append(", lastReadTime=");
                newBuilder.append(lastReadTime);
                Logger22.info("vp_message_read_time", StringBuilderUtils.build(newBuilder));
                Keva readTimeRepo = VisualPoetMessageUtils.readTimeRepo;
                // The read time and the index of the same message are stored side by side, so
                // readers of the repo see a matching pair.
                readTimeRepo.storeLong("last_read_time", lastReadTime);
                readTimeRepo.storeLong("last_read_index", message.getIndex());
            }
        }
        Unit unit = Unit.INSTANCE;
        // Closes the trace section opened at the start of the body, on the normal return path.
        TraceLogger.end("AiChatMessageFeatureComponent@a7b8.init$2");
        return unit;
    }
}
