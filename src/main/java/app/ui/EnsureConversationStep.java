/*
 * Resolves the conversation for a send and stores it in SharedState.conversation. A conversation
 * already in the list and not temporary lets the chain continue at once. Otherwise execute returns
 * Unit without running next, and a callback carries the send on. That callback is a
 * SendCallbackDispatcher with selector 6 after a load by short id, one with selector 7 after a
 * group sync, or a ConversationSyncListener2 after a group-creation retry.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import kotlin.Unit;

/**
 * Phase: EnsureConversation
 *   Sets: {@link SharedState#conversation}
 */
public final class EnsureConversationStep extends SendStep {
    public final DelegatingImContext imContext;
    public final String conversationId;
    public final SendCallbacks callbacks;

    public EnsureConversationStep (DelegatingImContext context, String cid, SendCallbacks callbacks) {
        this.imContext = context;
        this.conversationId = cid;
        this.callbacks = callbacks;
    }

    public final ConversationListModel getConversationList () {
        return this.imContext.getSyncState().getConversationStore().conversationList;
    }

    @Override
    public final Object execute (SharedState context, Continuation<? super Unit> continuation) {
        ImLogger3.log(this.imContext.getLogger(), "message-sending-step", "execute EnsureConversationStep", 4);
        String cid = this.conversationId ;
        Conversation3 c = ((ConversationListModelImpl) getConversationList()).getConversation(cid);
        if (c != null && !c.isTemp()) {
            context.conversation = c;
            SendStep sendStep = this.next;
            if (sendStep != null) {
                Object obj = sendStep.execute(context, continuation);
                return obj == CoroutineSingletons.getCOROUTINE_SUSPENDED() ? obj : Unit.INSTANCE;
            }
        } else {
            cid = conversationId ;
            long shortId = ConversationIdUtils.toShortId(imContext.getUid(), cid);
            // A short id of zero or less takes the group path, where the id must parse as a long:
            // "123" parses to 123, while "abc" aborts with PipelineException.
            if ((shortId <= 0 ? 1 : 0) != 0) {
                long j;
                int i;
                try {
                    j = CastLongProtector.parseLong(conversationId);
                    i = 1;
                } catch (NumberFormatException unused) {
                    throw new PipelineException(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("invalid conversationId: ").append(conversationId).append(", ABORT")));
                }

                // i stays 1 only when the conversation exists locally as a temporary one; a
                // missing conversation therefore falls through to syncConversation.
                if (c == null || !c.isTemp()) {
                    i = 0;
                }
                if (this.imContext.getSettings().abr.retryGroupEnabled && i != 0) {
                    ImLogger3.log(this.imContext.getLogger(), "message-sending-step", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("retryCreateGroupConversationWithId: ").append(j)), 4);
                    ConversationSyncListener2 listener = new ConversationSyncListener2(this, context);
                    // The observer is added before the create request so a sync event that arrives
                    // quickly is not missed.
                    this.imContext.getSyncState().getConversationStore().conversationList.addObserver(listener);
                    ((ConversationListModelImpl) getConversationList()).createGroupConversation(j, "send_msg");
                } else {
                    ((ConversationListModelImpl) getConversationList()).syncConversation(this.conversationId, j, ChatTypeConstants.GROUP_CHAT, new SendCallbackDispatcher(context, this, 7));
                }
            } else {
                // With a positive short id the conversation is loaded by that id, recomputed from
                // the uid and conversationId.
                cid = this.conversationId ;
                ((ConversationListModelImpl) getConversationList()).loadConversation(ConversationIdUtils.toShortId(imContext.getUid(), cid),  new SendCallbackDispatcher(context, this, 6));
            }
        }

        return Unit.INSTANCE;
    }

}
