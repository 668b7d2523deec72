package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteConversationAction extends FunctionReferenceBase implements Function0 {
    public DeleteConversationAction(Object obj) {
        super(0, obj, GroupChatInvalidBannerHandlerV2.class,
                "onDeleteConversationClick", "onDeleteConversationClick()V", 0);
    }

    @Override
    public Object invoke() {
        GroupChatInvalidBannerHandlerV2 handler = (GroupChatInvalidBannerHandlerV2) this.receiver;
        ListenerHolder listenerHolder = handler.listenerHolder;
        // Reading the lazy value resolves it on first use; it may yield null, which the check
        // below allows for.
        DeleteConversationListener listener = (DeleteConversationListener) listenerHolder.listenerLazy.getValue();
        if (listener != null) {
            listener.onConfirm();
        }
        // Runs whether or not a listener existed, and only after onConfirm has returned.
        handler.onDelete.invoke();
        return Unit.INSTANCE;
    }
}
