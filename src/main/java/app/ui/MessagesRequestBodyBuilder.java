/*
 * Holds decoded request-body fields, each null until set, and builds the body from them.
 */
package app.ui;

import com.bytedance.im.core.proto.MessageRange;
import com.bytedance.im.core.proto.MessagesInConversationWithRangeRequestBody;
import com.squareup.wire.Message;

public final class MessagesRequestBodyBuilder extends Message.Builder<MessagesInConversationWithRangeRequestBody, MessagesRequestBodyBuilder> {
    public String conversationId;
    public Long conversationShortId;
    public Integer conversationType;
    public MessageDirection direction;
    public MessageRange messageRange;
    public Integer limit;

    /**
     * The constructor takes the range before the limit and the direction, not in field declaration
     * order. The unknown fields collected during decode come last.
     */
    @Override // com.squareup.wire.Message.Builder
    public final MessagesInConversationWithRangeRequestBody build() {
        return new MessagesInConversationWithRangeRequestBody(this.conversationId, this.conversationShortId, this.conversationType, this.messageRange, this.limit, this.direction, buildUnknownFields());
    }
}
