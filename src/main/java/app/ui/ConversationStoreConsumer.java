/*
 * Callback that receives a Conversation3, updates the list model's stored info with it, and then
 * notifies listeners for the list type fixed at construction.
 */
package app.ui;

public final class ConversationStoreConsumer implements ResponseCallback4 {
    public final ConversationListModel2 model;
    public final int listType;

    public ConversationStoreConsumer(ConversationListModel2 conversationListModel, int i) {
        this.model = conversationListModel;
        this.listType = i;
    }

    @Override
    public final void accept(Object obj) {
        Conversation3 conversation = (Conversation3) obj;
        this.model.updateConversationInfo(conversation);
        this.model.notifyConversationUpdated(this.listType, conversation);
    }
}
