/*
 * Suspend lambda that flushes the sender component's pending deletions. It deletes each queued
 * message with a true flag and a null third argument, then empties the queue. Any throwable is
 * caught and wrapped instead of propagating. If one was caught, a failure report is made through
 * the pigeon dependency. The lambda always finishes with Unit, so callers never see a deletion
 * error.
 */
package app.ui;

import com.bytedance.tts.pigeon.paas.detailpage.component.impl.AbsConversationDetailComponent;
import com.bytedance.tts.pigeon.paas.detailpage.component.impl.message.PigeonMessageSenderComponent;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@ContinuationDebugInfo(c = "com.bytedance.tts.pigeon.paas.detailpage.component.impl.message.PigeonMessageSenderComponent$releaseDeleteMessage$1", f = "PigeonMessageSenderComponent.kt", l = {}, m = "invokeSuspend")
public final class ReleaseDeleteMessageCoroutine extends SuspendLambda2 implements Function2 {
    public final PigeonMessageSenderComponent component;

    public ReleaseDeleteMessageCoroutine(PigeonMessageSenderComponent pigeonMessageSenderComponent, Continuation2<? super ReleaseDeleteMessageCoroutine> continuation) {
        super(2, (Continuation2) continuation);
        this.component = pigeonMessageSenderComponent;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new ReleaseDeleteMessageCoroutine(this.component, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BaseContinuation) (Object) create(obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PigeonMessageSenderComponent@7b6b.releaseDeleteMessage$1");
        // This body has no suspension point, so the suspended marker is not needed.
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume result is rethrown here, before any deletion is attempted.
        ResultUtils.throwOnFailure(obj);
        PigeonMessageSenderComponent pigeonMessageSenderComponent = this.component;
        Object obj2;
        try {
            // If a deletion throws partway through, clear below is skipped, so every message,
            // including those already deleted, stays in the pending list.
            for (ChatMessage4 message : pigeonMessageSenderComponent.pendingDeleteMessages) {
                pigeonMessageSenderComponent.deleteMessage(message, true, null);
            }
            // The queue is cleared only after all deletions succeed, so a successful run leaves it
            // empty.
            pigeonMessageSenderComponent.pendingDeleteMessages.clear();
            obj2 = Unit.INSTANCE;
            Result2.constructor_impl(obj2);
        } catch (Throwable th) {
            obj2 = new ResultFailure(th);
            Result2.constructor_impl(obj2);
        }
        AbsConversationDetailComponent pigeonMessageSenderComponent2 = this.component;
        // The wrapped result is checked for an exception; a successful run reports nothing.
        if (Result2.exceptionOrNull_impl(obj2) != null) {
            pigeonMessageSenderComponent2.pigeon.getPigeonDepend().reportFailure();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PigeonMessageSenderComponent@7b6b.releaseDeleteMessage$1");
        return unit;
    }
}
