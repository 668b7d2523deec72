/*
 * Coroutine body that reacts to one generation state by handing a message id, a key and a quota
 * runnable to VisualPoetMessageUtils.runOnce. create stores the state in scope, and invoke runs
 * invokeSuspend immediately, which reads that state back. A Generating state schedules the
 * deduct_quota refresh. A Failed3 with GENERATE_FAILED schedules refund_quota, but only when the
 * flag store already holds a true deduct flag for that message id. Other states do nothing.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 处理配额
 */
@DebugMetadata(c = "com.ss.android.ugc.tools.chat.room.component.AiChatRoomLogicComponent$handleQuota$1", f = "AiChatRoomLogicComponent.kt", l = {}, m = "invokeSuspend")
public final class AiChatHandleQuotaCoroutine extends SuspendLambda implements Function2 {
    // State object passed as the first coroutine argument; invokeSuspend casts it to
    // GenerationState.
    public Object scope;

    public AiChatHandleQuotaCoroutine(Continuation<? super AiChatHandleQuotaCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AiChatHandleQuotaCoroutine aiChatHandleQuotaCoroutine = new AiChatHandleQuotaCoroutine((Continuation) continuation);
        aiChatHandleQuotaCoroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) aiChatHandleQuotaCoroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AiChatHandleQuotaCoroutine) (Object) this.create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AiChatRoomLogicComponent@1dfd.handleQuota$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        GenerationState state = (GenerationState) this.scope;
        Long msgId = null;
        // Failures whose reason is anything other than GENERATE_FAILED end here without touching
        // the quota.
        if (state instanceof Failed3) {
            Failed3 failed = (Failed3) state;
            if (failed.reason != FailedReason.GENERATE_FAILED) {
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("AiChatRoomLogicComponent@1dfd.handleQuota$1");
                return unit;
            }
            else {
                ChatMessage4 failedMessage = failed.data.message;
                if (failedMessage != null) {
                    msgId = Long.valueOf(failedMessage.getMsgId());
                }
                Keva keva = VisualPoetMessageUtils.readTimeRepo;
                if (msgId == null) {
                    Unit unit = Unit.INSTANCE;
                    TraceLogger.end("AiChatRoomLogicComponent@1dfd.handleQuota$1");
                    return unit;
                }
                else {
                    msgId.longValue();
                    // The flag key is the id followed by the suffix, so message id 42 gives
                    // "42deduct_quota"; an absent or false flag stops the refund, meaning no
                    // refund is made without a recorded deduction.
                    String key = StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(msgId).append("deduct_quota"));
                    if (!VisualPoetMessageUtils.flagRepo.getBoolean(key, false)) {
                        Unit unit = Unit.INSTANCE;
                        TraceLogger.end("AiChatRoomLogicComponent@1dfd.handleQuota$1");
                        return unit;
                    }
                    else {
                        // The message is read from failed.data again; if it is null at this point
                        // the refund is skipped without error.
                        ChatMessage4 refundMessage = failed.data.message;
                        if (refundMessage != null) {
                            VisualPoetMessageUtils.runOnce(Long.valueOf(refundMessage.getMsgId()), "refund_quota", QuotaRefundRunnable.INSTANCE);
                        }
                    }
                }
            }
        } else {
            if (state instanceof Generating) {
                ChatMessage4 generatingMessage = ((Generating) state).data.message;
                // A Generating state with a null message passes a null id to runOnce, because
                // msgId is still null on this path.
                VisualPoetMessageUtils.runOnce(generatingMessage != null ? Long.valueOf(generatingMessage.getMsgId()) : msgId, "deduct_quota", QuotaDeductRunnable.INSTANCE);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AiChatRoomLogicComponent@1dfd.handleQuota$1");
        return unit;
    }
}
