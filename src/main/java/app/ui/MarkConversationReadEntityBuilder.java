/*
 * A mutable holder for a MarkConversationReadEntity's conversation short id and user id. build
 * passes both, null or not, to the message constructor without checking them, together with any
 * collected unknown fields.
 */
package app.ui;

import com.bytedance.im.core.proto.status_message.MarkConversationReadEntity;
import com.squareup.wire.Message;

public final class MarkConversationReadEntityBuilder extends Message.Builder<MarkConversationReadEntity, MarkConversationReadEntityBuilder> {
    public Long conversationShortId;
    public Long userId;

    public MarkConversationReadEntityBuilder() {
    }

    @Override // com.squareup.wire.Message.Builder
    public final MarkConversationReadEntity build() {
        return new MarkConversationReadEntity(this.conversationShortId, this.userId, buildUnknownFields());
    }
}
