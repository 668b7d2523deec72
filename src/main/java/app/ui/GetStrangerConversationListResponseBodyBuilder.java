/*
 * Mutable builder that GetStrangerConversationListResponseBodyAdapter fills during decoding. build
 * passes every field, including any left null, to the message constructor together with the
 * collected unknown fields.
 */
package app.ui;

import com.bytedance.im.core.proto.GetStrangerConversationListResponseBody;
import com.bytedance.im.core.proto.StrangerConversation;
import com.squareup.wire.Message;

import java.util.List;

public final class GetStrangerConversationListResponseBodyBuilder
        extends Message.Builder<GetStrangerConversationListResponseBody, GetStrangerConversationListResponseBodyBuilder> {

    public Long nextCursor;
    public Boolean hasMore;
    public Integer totalUnread;
    /**
     * Decoding calls add on this list once per tag-4 record, so it starts empty and grows in wire
     * order.
     */
    public List<StrangerConversation> conversationList = ListUtils15.emptyList();

    @Override
    public GetStrangerConversationListResponseBody build() {
        // Argument order follows tags 1 to 4, then the unknown fields. No field is checked for
        // null here.
        return new GetStrangerConversationListResponseBody(
                nextCursor,
                hasMore,
                totalUnread,
                conversationList,
                buildUnknownFields()
        );
    }
}
