/*
 * Wire ProtoAdapter for PreviewerMessagesInConversationResponseBody, a length-delimited message.
 * It carries a repeated MessageBody list on tag 1 and, on tags 2 to 6, next_cursor, has_more,
 * status, check_code and check_message. decode gathers the fields into a
 * PreviewerMessagesResponseBodyBuilder and builds it. encode and encodedSize walk the same six
 * tags and the kept unknown bytes in the same order. No field is required, so decode accepts any
 * subset of tags.
 */
package app.ui;

import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.PreviewerMessagesInConversationResponseBody;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PreviewerMessagesResponseBodyAdapter extends ProtoAdapter {
    public PreviewerMessagesResponseBodyAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PreviewerMessagesInConversationResponseBody.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) {
        PreviewerMessagesResponseBodyBuilder previewerMessagesResponseBodyBuilder = new PreviewerMessagesResponseBodyBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        // Each tag-1 occurrence holds one nested MessageBody and appends it, so
                        // list order follows wire order. The scalar tags below overwrite instead,
                        // so their last value wins.
                        previewerMessagesResponseBodyBuilder.messages.add(MessageBody.ADAPTER.decode(protoReader));
                        break;
                    case 2:
                        previewerMessagesResponseBodyBuilder.nextCursor = ProtoAdapter.INT64.decode(protoReader);
                        break;
                    case 3:
                        previewerMessagesResponseBodyBuilder.hasMore = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 4:
                        previewerMessagesResponseBodyBuilder.status = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 5:
                        previewerMessagesResponseBodyBuilder.checkCode = ProtoAdapter.INT64.decode(protoReader);
                        break;
                    case 6:
                        previewerMessagesResponseBodyBuilder.checkMessage = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    default:
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        // Unknown tags are retained with their wire encoding, so they survive a
                        // decode-then-encode round trip.
                        previewerMessagesResponseBodyBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            } else {
                protoReader.endMessage(beginMessage);
                // build does no required-field checks, so absent scalars remain null.
                return previewerMessagesResponseBodyBuilder.build();
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) {
        PreviewerMessagesInConversationResponseBody previewerMessagesInConversationResponseBody = (PreviewerMessagesInConversationResponseBody) obj;
        // asRepeated writes each MessageBody as its own tag-1 field, matching how decode reads
        // them back one at a time.
        MessageBody.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, previewerMessagesInConversationResponseBody.messages);
        // The Wire scalar adapters write nothing for a null value, so unset scalars are left out
        // of the output.
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, previewerMessagesInConversationResponseBody.next_cursor);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 3, previewerMessagesInConversationResponseBody.has_more);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 4, previewerMessagesInConversationResponseBody.status);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 5, previewerMessagesInConversationResponseBody.check_code);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, previewerMessagesInConversationResponseBody.check_message);
        protoWriter.writeBytes(previewerMessagesInConversationResponseBody.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        PreviewerMessagesInConversationResponseBody previewerMessagesInConversationResponseBody = (PreviewerMessagesInConversationResponseBody) obj;
        // Must stay in step with encode: same adapters, tags and order, plus the unknown bytes. A
        // null field adds 0, so a body with only has_more=true and no unknown bytes costs 2 bytes,
        // one for the key and one for the boolean.
        return MessageBody.ADAPTER.asRepeated().encodedSizeWithTag(1, previewerMessagesInConversationResponseBody.messages) + ProtoAdapter.INT64.encodedSizeWithTag(2, previewerMessagesInConversationResponseBody.next_cursor) + ProtoAdapter.BOOL.encodedSizeWithTag(3, previewerMessagesInConversationResponseBody.has_more) + ProtoAdapter.INT32.encodedSizeWithTag(4, previewerMessagesInConversationResponseBody.status) + ProtoAdapter.INT64.encodedSizeWithTag(5, previewerMessagesInConversationResponseBody.check_code) + ProtoAdapter.STRING.encodedSizeWithTag(6, previewerMessagesInConversationResponseBody.check_message) + previewerMessagesInConversationResponseBody.unknownFields().size();
    }
}
