/*
 * Captures a conversation id, a name and a timestamp so the mark-read lookup runs only when
 * getValue is called, against whichever mark-read store the model's member manager returns at that
 * moment.
 */
package app.ui;

/**
 * Deferred read through the mark-read store of a conversation model.
 */
public final class DeferredRowFetch implements ConversationTransferable {

    public final ConversationModel4 conversationModel;
    public final String conversationId;
    public final String name;
    public final long timestamp;

    public DeferredRowFetch(ConversationModel4 conversationModel,
                             String conversationId,
                             String name,
                             long timestamp) {
        this.conversationModel = conversationModel;
        this.conversationId = conversationId;
        this.name = name;
        this.timestamp = timestamp;
    }

    @Override
    public Object getValue() {
        MarkReadStore markReadStore = conversationModel.memberManager.getMarkReadStore();
        // The arguments go to findConversation as timestamp, conversation id, name, which is not
        // the order the constructor takes them.
        return markReadStore.findConversation(timestamp, conversationId, name);
    }
}
