/*
 * Guard step that reloads the message by its UUID through the message DAO. It lets the chain
 * continue only when a stored, non-deleted copy exists. When the row is missing or marked deleted,
 * it logs an error and returns without running next, so later steps never see that message.
 */
package app.ui;

import kotlin.Unit;

public final class CheckNotDeletedStep extends SendStep {
    public final DelegatingImContext imContext;

    public CheckNotDeletedStep(DelegatingImContext context) {
        this.imContext = context;
    }

    @Override
    public final Object execute(SharedState context, Continuation<? super Unit> continuation) {
        ImLogger3.log(this.imContext.getLogger(), "CheckNotDeletedStep", "check if message is deleted", 4);
        MessageDao2 messageDao = this.imContext.getSyncState().getStorage().getDaoHolder().getMessageDao();
        ChatMessage4 message = context.message;
        ChatMessage4 findByUuid = messageDao.findByUuid(message != null ? message.getUuid() : null);
        if (findByUuid == null || findByUuid.isDeleted()) {
            this.imContext.getLogger().logError("message-sending-step", "uploaded media not found, ABORT", null);
            return Unit.INSTANCE;
        }
        SendStep sendStep = this.next;
        if (sendStep == null) {
            return Unit.INSTANCE;
        }
        Object execute = sendStep.execute(context, continuation);
        // A suspended marker from the next step is passed up unchanged so the calling coroutine
        // suspends too; any other result becomes Unit.
        return execute == CoroutineSingletons.getCOROUTINE_SUSPENDED() ? execute : Unit.INSTANCE;
    }
}
