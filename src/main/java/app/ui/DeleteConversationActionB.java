package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteConversationActionB extends FunctionReferenceBase implements Function0 {
    public DeleteConversationActionB(GroupChatInvalidBannerHandlerV2 handler) {
        super(0, handler, GroupChatInvalidBannerHandlerV2.class,
                "onDeleteConversationClick", "onDeleteConversationClick()V", 0);
    }

    @Override
    public Object invoke() {
        GroupChatInvalidBannerHandlerV2 handler = (GroupChatInvalidBannerHandlerV2) this.receiver;
        ListenerHolder listenerHolder = handler.listenerHolder;
        // A null listener is tolerated; the deletion still proceeds through onDelete below.
        DeleteConversationListener listener = (DeleteConversationListener) listenerHolder.listenerLazy.getValue();
        if (listener != null) {
            listener.onConfirm();
        }
        // Fixed order: the listener confirm happens before the delete action runs.
        handler.onDelete.invoke();
        return Unit.INSTANCE;
    }
}
