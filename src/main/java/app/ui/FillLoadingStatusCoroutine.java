/*
 * Suspend lambda that looks up the latest stored message index for the component's conversation
 * and returns it as a boxed Long. create makes a fresh instance bound to the same component.
 * invoke creates that instance and runs it at once with Unit, so each invocation does one lookup.
 */
package app.ui;

import com.bytedance.tts.pigeon.paas.detailpage.component.impl.message.PigeonMessageListComponent;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@ContinuationDebugInfo(c = "com.bytedance.tts.pigeon.paas.detailpage.component.impl.message.PigeonMessageListComponent$fillLoadingStatus$1$1", f = "PigeonMessageListComponent.kt", l = {}, m = "invokeSuspend")
public final class FillLoadingStatusCoroutine extends SuspendLambda2 implements Function2 {
    public final PigeonMessageListComponent component;

    public FillLoadingStatusCoroutine(PigeonMessageListComponent pigeonMessageListComponent, Continuation2<? super FillLoadingStatusCoroutine> continuation) {
        super(2, (Continuation2) continuation);
        this.component = pigeonMessageListComponent;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new FillLoadingStatusCoroutine(this.component, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BaseContinuation) (Object) create(obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PigeonMessageListComponent@9fc5.fillLoadingStatus$1$1");
        // The suspended marker is fetched but not used, because this body never suspends and
        // always returns a value directly.
        CoroutineIntrinsics.getCoroutineSuspended();
        // If the lambda is resumed with a failure result, the failure is rethrown here before any
        // lookup.
        ResultUtils.throwOnFailure(obj);
        // Walks from the component's pigeon instance through the IM client core to the message DAO
        // and queries by the conversation id from the bridge params. A DAO exception propagates to
        // the caller.
        Long index = BoxingUtils.boxLong(this.component.pigeon.getPigeonIMClient().core.getMessageDao().getLatestIndex(this.component.params.getConversationId()));
        TraceLogger.end("PigeonMessageListComponent@9fc5.fillLoadingStatus$1$1");
        return index;
    }
}
