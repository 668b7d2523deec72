/*
 * Coroutine block that announces updated members for one conversation. It captures the use case, a
 * Conversation3 and a member list. When run, it passes the conversation's id and that list to
 * onMembersUpdated on the dispatcher of the use case context's conversation events. invoke uses
 * create to make a new copy bound to the given continuation, then starts it with Unit, and each
 * run returns Unit.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

public final class GetConversationInfoSaveAction extends SuspendLambdaBase implements Function2 {
    public final GetConversationInfoListWithoutMsgUseCase center;
    public final Conversation3 conversation;
    public final List<ConversationMember2> members;

    public GetConversationInfoSaveAction(GetConversationInfoListWithoutMsgUseCase useCase, Conversation3 signal, List<ConversationMember2> list, CoroutineContinuation<? super GetConversationInfoSaveAction> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.center = useCase;
        this.conversation = signal;
        this.members = list;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new GetConversationInfoSaveAction(this.center, this.conversation, this.members, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBlock) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GetConversationInfoListWithoutMsgUseCase@511d.getAndSave$2$1");
        SuspendIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // The same list reference captured at construction is passed on, and an empty list is
        // still dispatched rather than skipped.
        this.center.context.getSyncState().getConversationEvents().dispatcher.onMembersUpdated(this.conversation.getConversationId(), this.members);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("GetConversationInfoListWithoutMsgUseCase@511d.getAndSave$2$1");
        return unit;
    }
}
