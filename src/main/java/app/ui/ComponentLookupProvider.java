package app.ui;

/**
 * Deferred lookup of an entry by key in the participant store of a conversation model.
 */
public final class ComponentLookupProvider implements ConversationTransferable {

    public final ConversationModel4 conversationModel;
    public final String key;

    public ComponentLookupProvider(ConversationModel4 conversationModel, String key) {
        this.conversationModel = conversationModel;
        this.key = key;
    }

    /**
     * Resolves the participant store and the entry only when getValue runs, using the key given at
     * construction.
     */
    @Override
    public Object getValue() {
        return conversationModel.memberManager.getParticipantStore().getParticipant(key);
    }
}
