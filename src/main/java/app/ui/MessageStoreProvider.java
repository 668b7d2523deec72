/*
 * Reports the sort rule of the runtime that ImSdk.getRuntime returns for the stored category,
 * looking it up again on each call; onStateReset does nothing.
 */
package app.ui;

public final class MessageStoreProvider implements ConversationStateListener {
    public final ConversationCategory imContext;

    public MessageStoreProvider(ConversationCategory conversationCategory) {
        this.imContext = conversationCategory;
    }

    @Override // app.ui.ConversationStateListener
    public final SortOrderProvider getSortRule() {
        return ImSdk.getRuntime(this.imContext).getSortRule();
    }

    @Override // app.ui.ConversationStateListener
    public final void onStateReset() {
    }
}
