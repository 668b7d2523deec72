/*
 * Coroutine block run after a create-conversation request. It holds an optional local id, the use
 * case and the conversation. When invoked, it tells the use case's conversation event dispatcher
 * that the conversation was created, but only if no local id was given. invoke clones the block
 * for the passed continuation through create and runs it with Unit. The result is always Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

public final class CreateConversationCallback extends SuspendLambdaBase implements Function2 {
    public final Conversation3 conversation;
    public final Long localId;
    public final CreateConversationUseCase useCase;

    public CreateConversationCallback(Long l, CreateConversationUseCase createUseCase, Conversation3 signal, CoroutineContinuation<? super CreateConversationCallback> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.localId = l;
        this.useCase = createUseCase;
        this.conversation = signal;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new CreateConversationCallback(this.localId, this.useCase, this.conversation, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBlock) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreateConversationUseCase@7f7c.sendCreateRequestOverNetwork$result$1");
        SuspendIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // A non-null localId skips the event: with localId 12 nothing is dispatched, and with
        // null, onConversationCreated fires once.
        if (this.localId == null) {
            this.useCase.context.getSyncState().getConversationEvents().dispatcher.onConversationCreated(this.conversation);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CreateConversationUseCase@7f7c.sendCreateRequestOverNetwork$result$1");
        return unit;
    }
}
