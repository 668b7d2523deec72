/*
 * Wire codec for the seven-field leave-group message. decode loops over tags until the reader
 * reports the end of the message, fills a LinkMicLeaveGroupParamBuilder field by field and builds
 * it, so any missing required field makes decoding fail. encode and encodedSize walk the fields in
 * the same tag order and append unknown fields last. redact rebuilds the message with its nested
 * messages redacted and its unknown fields removed.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicLeaveGroupParamAdapter extends ProtoAdapter<LinkMicLeaveGroupParam2> {
    public LinkMicLeaveGroupParamAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicLeaveGroupParam2.class);
    }

    @Override
    public LinkMicLeaveGroupParam2 decode(ProtoReader protoReader) throws IOException {
        LinkMicLeaveGroupParamBuilder builder = new LinkMicLeaveGroupParamBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag returns -1 once the bytes of this message are used up.
            if (nextTag != -1) {
                // A tag seen again overwrites the earlier value, so the last occurrence wins for
                // every field here.
                switch (nextTag) {
                    case 1:
                        builder.invokeId = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 2:
                        builder.leaver = LinkMicLinkUser2.ADAPTER.decode(protoReader);
                        break;
                    case 3:
                        builder.groupChannelId = ProtoAdapter.INT64.decode(protoReader);
                        break;
                    case 4:
                        builder.currentGroupChannelId = ProtoAdapter.INT64.decode(protoReader);
                        break;
                    case 5:
                        // Enum values this client doesn't know are kept as unknown varint fields.
                        try {
                            builder.leaveReason = LeaveReasonProto.ADAPTER.decode(protoReader);
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // The unrecognised number is kept as a varint unknown field, but
                            // leaveReason stays null. build() below then reports leave_reason as
                            // missing unless a later tag 5 carries a known value.
                            builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    case 6:
                        try {
                            builder.finishLinkMicReason = LinkMicSdkFinishReason.ADAPTER.decode(protoReader);
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // Tag 6, the finish reason, is handled the same way.
                            builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    case 7:
                        builder.bizParam = LinkMicBizLeaveGroupParams2.ADAPTER.decode(protoReader);
                        break;
                    default:
                        // Other tags are read with the raw adapter for their wire type and kept,
                        // so they survive a decode and encode round trip.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            } else {
                protoReader.endMessage(beginMessage);
                // Throws through the builder when any of the seven fields is still null.
                return builder.build();
            }
        }
    }

    @Override
    public void encode(ProtoWriter protoWriter, LinkMicLeaveGroupParam2 linkMicLeaveGroupParam2) throws IOException {
        // Fields are written in tag order 1 to 7. On re-encoding, retained unknown fields,
        // including unknown enum values, move after tag 7.
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, linkMicLeaveGroupParam2.invoke_id);
        LinkMicLinkUser2.ADAPTER.encodeWithTag(protoWriter, 2, linkMicLeaveGroupParam2.leaver);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 3, linkMicLeaveGroupParam2.group_channel_id);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 4, linkMicLeaveGroupParam2.current_group_channel_id);
        LeaveReasonProto.ADAPTER.encodeWithTag(protoWriter, 5, linkMicLeaveGroupParam2.leave_reason);
        LinkMicSdkFinishReason.ADAPTER.encodeWithTag(protoWriter, 6, linkMicLeaveGroupParam2.finish_link_mic_reason);
        LinkMicBizLeaveGroupParams2.ADAPTER.encodeWithTag(protoWriter, 7, linkMicLeaveGroupParam2.biz_param);
        protoWriter.writeBytes(linkMicLeaveGroupParam2.unknownFields());
    }

    @Override
    public int encodedSize(LinkMicLeaveGroupParam2 linkMicLeaveGroupParam2) {
        // Must equal the bytes encode writes, because a parent uses it as this message's length
        // prefix; each term mirrors one encode line.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, linkMicLeaveGroupParam2.invoke_id) + LinkMicLinkUser2.ADAPTER.encodedSizeWithTag(2, linkMicLeaveGroupParam2.leaver) + ProtoAdapter.INT64.encodedSizeWithTag(3, linkMicLeaveGroupParam2.group_channel_id) + ProtoAdapter.INT64.encodedSizeWithTag(4, linkMicLeaveGroupParam2.current_group_channel_id) + LeaveReasonProto.ADAPTER.encodedSizeWithTag(5, linkMicLeaveGroupParam2.leave_reason) + LinkMicSdkFinishReason.ADAPTER.encodedSizeWithTag(6, linkMicLeaveGroupParam2.finish_link_mic_reason) + LinkMicBizLeaveGroupParams2.ADAPTER.encodedSizeWithTag(7, linkMicLeaveGroupParam2.biz_param) + linkMicLeaveGroupParam2.unknownFields().size();
    }

    @Override
    public LinkMicLeaveGroupParam2 redact(LinkMicLeaveGroupParam2 linkMicLeaveGroupParam2) {
        LinkMicLeaveGroupParamBuilder newBuilder = linkMicLeaveGroupParam2.newBuilder();
        // Nested messages are redacted through their own adapters before the message is rebuilt.
        newBuilder.leaver = LinkMicLinkUser2.ADAPTER.redact(newBuilder.leaver);
        newBuilder.bizParam = LinkMicBizLeaveGroupParams2.ADAPTER.redact(newBuilder.bizParam);
        // Unknown fields are dropped; the string, the channel ids and the enums are kept
        // unchanged.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
