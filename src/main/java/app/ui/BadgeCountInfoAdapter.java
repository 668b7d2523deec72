/*
 * Converts ConversationBadgeCountInfo messages to and from the protobuf wire format with the Wire
 * runtime. decode reads tagged fields into a BadgeCountInfoBuilder and then calls build, which
 * enforces the required fields. encode and encodedSize walk the same seven tags in the same order
 * and then add the retained unknown-field bytes, so the size must always match what encode writes.
 */
package app.ui;

import com.bytedance.im.core.proto.ConversationBadgeCountInfo;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Uses LENGTH_DELIMITED because a message nested in another is written as a length-prefixed run of
 * bytes.
 */
public final class BadgeCountInfoAdapter extends ProtoAdapter<ConversationBadgeCountInfo> {
    public BadgeCountInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ConversationBadgeCountInfo.class);
    }

    @Override
    public ConversationBadgeCountInfo decode(ProtoReader protoReader) throws IOException {
        BadgeCountInfoBuilder badgeCountInfoBuilder = new BadgeCountInfoBuilder();
        // The token from beginMessage must be handed back to endMessage once the tag stream ends;
        // the reader uses it to close this message's bounds before returning.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 marks the end of this message's bytes; build then fails if any of tags 1 to 4
            // never appeared.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return badgeCountInfoBuilder.build();
            } else if (nextTag == 1) {
                // A repeated tag overwrites the earlier value, so the last occurrence wins.
                badgeCountInfoBuilder.conversation_short_id = ProtoAdapter.INT64.decode(protoReader);
            } else if (nextTag == 2) {
                badgeCountInfoBuilder.badge_count = ProtoAdapter.INT32.decode(protoReader);
            } else if (nextTag == 3) {
                badgeCountInfoBuilder.conversation_index_v2 = ProtoAdapter.INT64.decode(protoReader);
            } else if (nextTag == 4) {
                badgeCountInfoBuilder.conversation_id = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 5) {
                badgeCountInfoBuilder.read_badge_count_v2 = ProtoAdapter.INT32.decode(protoReader);
            } else if (nextTag == 6) {
                badgeCountInfoBuilder.badge_count_v2 = ProtoAdapter.INT32.decode(protoReader);
            } else if (nextTag != 7) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                // An unrecognized tag is read with the raw adapter for its wire type and kept on
                // the builder, so encode can write it back unchanged.
                badgeCountInfoBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                badgeCountInfoBuilder.badge_version = ProtoAdapter.INT64.decode(protoReader);
            }
        }
    }

    @Override
    public void encode(ProtoWriter protoWriter, ConversationBadgeCountInfo conversationBadgeCountInfo) throws IOException {
        // Fields are written in tag order 1 to 7; encodeWithTag writes nothing for a null value,
        // which covers the optional tags 5, 6 and 7.
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, conversationBadgeCountInfo.conversation_short_id);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, conversationBadgeCountInfo.badge_count);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 3, conversationBadgeCountInfo.conversation_index_v2);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, conversationBadgeCountInfo.conversation_id);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 5, conversationBadgeCountInfo.read_badge_count_v2);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 6, conversationBadgeCountInfo.badge_count_v2);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 7, conversationBadgeCountInfo.badge_version);
        // Unknown fields captured during decode are appended as-is after the known ones.
        protoWriter.writeBytes(conversationBadgeCountInfo.unknownFields());
    }

    @Override
    public int encodedSize(ConversationBadgeCountInfo conversationBadgeCountInfo) {
        // Must sum exactly the bytes encode writes, because an enclosing message uses this as the
        // length prefix; adding a field to encode but not here would break that framing.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, conversationBadgeCountInfo.conversation_short_id) + ProtoAdapter.INT32.encodedSizeWithTag(2, conversationBadgeCountInfo.badge_count) + ProtoAdapter.INT64.encodedSizeWithTag(3, conversationBadgeCountInfo.conversation_index_v2) + ProtoAdapter.STRING.encodedSizeWithTag(4, conversationBadgeCountInfo.conversation_id) + ProtoAdapter.INT32.encodedSizeWithTag(5, conversationBadgeCountInfo.read_badge_count_v2) + ProtoAdapter.INT32.encodedSizeWithTag(6, conversationBadgeCountInfo.badge_count_v2) + ProtoAdapter.INT64.encodedSizeWithTag(7, conversationBadgeCountInfo.badge_version) + conversationBadgeCountInfo.unknownFields().size();
    }
}
