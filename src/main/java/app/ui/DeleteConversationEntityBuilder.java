/*
 * Mutable builder that collects the conversation id and any unknown fields during decoding, then
 * creates an immutable DeleteConversationEntity from them.
 */
package app.ui;

import com.bytedance.im.core.proto.status_message.DeleteConversationEntity;
import com.squareup.wire.Message;

public final class DeleteConversationEntityBuilder extends Message.Builder<DeleteConversationEntity, DeleteConversationEntityBuilder> {
    public String conversationId;

    @Override
    public DeleteConversationEntity build() {
        return new DeleteConversationEntity(this.conversationId, buildUnknownFields());
    }
}
