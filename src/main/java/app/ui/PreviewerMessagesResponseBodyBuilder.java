/*
 * Mutable builder for PreviewerMessagesInConversationResponseBody, filled by
 * PreviewerMessagesResponseBodyAdapter.decode; build passes the fields in constructor order
 * without checking any of them.
 */
package app.ui;

import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.PreviewerMessagesInConversationResponseBody;
import com.squareup.wire.Message;

import java.util.List;

public final class PreviewerMessagesResponseBodyBuilder extends Message.Builder<PreviewerMessagesInConversationResponseBody, PreviewerMessagesResponseBodyBuilder> {
    public Boolean hasMore;
    /**
     * Starts as a list from ListUtils15.newMutableList, so decode can append one MessageBody per
     * tag-1 field.
     */
    public List<MessageBody> messages = ListUtils15.newMutableList();
    public Long nextCursor;
    public String checkMessage;
    public Integer status;
    public Long checkCode;

    @Override // com.squareup.wire.Message.Builder
    public final PreviewerMessagesInConversationResponseBody build() {
        // Arguments run messages, nextCursor, hasMore, status, checkCode, checkMessage, which
        // tracks tags 1 to 6 rather than the order of the field declarations above.
        return new PreviewerMessagesInConversationResponseBody(this.messages, this.nextCursor, this.hasMore, this.status, this.checkCode, this.checkMessage, buildUnknownFields());
    }
}
