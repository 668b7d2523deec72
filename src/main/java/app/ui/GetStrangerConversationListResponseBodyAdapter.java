/*
 * Protobuf adapter for the stranger-conversation list response. It maps four tagged fields
 * (cursor, has-more flag, unread total and a repeated conversation list) to the builder's fields
 * and keeps other tags as unknown bytes. encode and encodedSize walk the same fields in the same
 * order.
 */
package app.ui;

import com.bytedance.im.core.proto.GetStrangerConversationListResponseBody;
import com.bytedance.im.core.proto.StrangerConversation;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class GetStrangerConversationListResponseBodyAdapter
        extends ProtoAdapter<GetStrangerConversationListResponseBody> {

    public GetStrangerConversationListResponseBodyAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, GetStrangerConversationListResponseBody.class);
    }

    @Override
    public GetStrangerConversationListResponseBody decode(ProtoReader reader) throws IOException {
        GetStrangerConversationListResponseBodyBuilder builder =
                new GetStrangerConversationListResponseBodyBuilder();
        long token = reader.beginMessage();
        int tag;
        // Fields are read in wire order until nextTag gives -1. A scalar tag seen twice keeps its
        // last value.
        while ((tag = reader.nextTag()) != -1) {
            switch (tag) {
                case 1:
                    builder.nextCursor = ProtoAdapter.INT64.decode(reader);
                    break;
                case 2:
                    builder.hasMore = ProtoAdapter.BOOL.decode(reader);
                    break;
                case 3:
                    builder.totalUnread = ProtoAdapter.INT32.decode(reader);
                    break;
                case 4:
                    // Each tag-4 occurrence carries one nested StrangerConversation, which is
                    // appended. Order on the wire is kept, and the builder's starting list must
                    // accept add.
                    builder.conversationList.add(StrangerConversation.ADAPTER.decode(reader));
                    break;
                default:
                    // Any other tag is kept as raw bytes under its peeked wire encoding, so fields
                    // this adapter does not know are not lost.
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                    break;
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, GetStrangerConversationListResponseBody value)
            throws IOException {
        // Message fields use snake_case names, while the builder's decode targets use camelCase.
        // Both refer to the same tag numbers 1 to 4.
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.next_cursor);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.has_more);
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.total_unread);
        // The repeated adapter writes one tag-4 record per list element, so three conversations
        // produce three separate records.
        StrangerConversation.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.conversation_list);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(GetStrangerConversationListResponseBody value) {
        // Must add up to exactly what encode writes: each field's key plus value, every list
        // element's record, and the unknown bytes.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, value.next_cursor)
                + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.has_more)
                + ProtoAdapter.INT32.encodedSizeWithTag(3, value.total_unread)
                + StrangerConversation.ADAPTER.asRepeated().encodedSizeWithTag(4, value.conversation_list)
                + value.unknownFields().size();
    }
}
