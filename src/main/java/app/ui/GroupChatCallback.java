/*
 * Lookup callback that, when the returned conversation is a non-null group chat, records tag
 * status 2 for it and launches removal of its important-message entries on the shared scope.
 * Errors are ignored.
 */
package app.ui;

public final class GroupChatCallback implements ContentUpdateCallback {
    public final String conversationId;

    @Override
    public final void onError(ApiError error) {
    }

    public GroupChatCallback(String str) {
        this.conversationId = str;
    }

    @Override
    public final void onSuccess(Object result) {
        IMConversation conversation = (IMConversation) result;
        if (conversation != null && conversation.isGroupChat()) {
            GroupImportantMsgs.tagStates.put(conversation.getConversationId(), new TagStatus(2));
            // Removal uses the id given at construction, not the id read from the result.
            CoroutineLauncher.launch(ImMsgScopeHolder.scope, null, null, new DeleteImportantTypeForConvTask(this.conversationId, null), 3);
        }
    }
}
