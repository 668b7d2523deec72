/*
 * Deletes one conversation by id. It loads the conversation from the DAO and reports error status
 * -1017 to the callback when it is absent. Stranger conversations go through
 * BatchDeleteConversationTask as a one-element list; all others go through ConversationDeleteTask
 * with forceDelete.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

/**
 * 删除会话 task
 */
public final class DeleteConversationTask implements ConversationTransferable<Object> {
    public final DelegatingImContext client;
    public final ContentUpdateCallback callback;
    public final String conversationId;

    /**
     * Always false, since it is set only by the single constructor, so non-stranger deletes never
     * force.
     */
    public final boolean forceDelete;

    public DeleteConversationTask(DelegatingImContext client, ContentUpdateCallback callback, String conversationId) {
        this.client = client;
        this.conversationId = conversationId;
        this.callback = callback;
        this.forceDelete = false;
    }
    @Override
    public final Object execute() {
        Conversation3 conversation = this.client.getSyncState().getStoreBundle().getProvider().getConversationDao().getConversation(this.conversationId, true);
        if (conversation == null) {
            // For a missing conversation, the callback gets only status -1017, and nothing is
            // deleted.
            ApiError2 error = ApiError2.newBuilder().result;
            error.status = -1017;
            callback.onError(error);
            return null;
        } else {
            this.client.getLogger().debug(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("DeleteConversationHandler delete, getConversation result:").append((conversation).getConversationId())));
            if (conversation.isStranger()) {
                BatchDeleteConversationTask task = new BatchDeleteConversationTask(this.client, new ListResultCallback(this.callback, 0));
                List<Conversation3> ls = Collections.singletonList(conversation);
                task.convertAndDelete(Boolean.TRUE, Boolean.FALSE, ls);
            } else {
                (new ConversationDeleteTask(this.client, this.callback)).run(this.conversationId, this.forceDelete);
            }
            // Returns null on every path; results reach the caller only through the callback.
            return null;
        }
    }
}
