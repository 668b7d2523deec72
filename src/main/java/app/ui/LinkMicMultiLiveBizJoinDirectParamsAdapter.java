/*
 * Encodes and decodes LinkMicMultiLiveBizJoinDirectParams as a length-delimited protobuf message.
 * It writes fields 1 to 6 in tag order and then the raw unknown-field bytes. Decoding reads tags
 * into a LinkMicMultiLiveBizJoinDirectParamsBuilder until the message ends, and that builder's
 * build() requires all six fields. An enum number that the local types don't define is kept as an
 * unknown varint field instead of failing the read. redact strips only the unknown fields and
 * copies the six values unchanged.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicMultiLiveBizJoinDirectParamsAdapter extends ProtoAdapter {
    public LinkMicMultiLiveBizJoinDirectParamsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicMultiLiveBizJoinDirectParams.class);
    }

    @Override
    public final int encodedSize(Object obj) {
        LinkMicMultiLiveBizJoinDirectParams linkMicMultiLiveBizJoinDirectParams = (LinkMicMultiLiveBizJoinDirectParams) obj;
        // Sum of each field's tagged size plus the unknown bytes; it must stay in step with
        // encode, which writes the same fields under the same tags and then the unknown bytes.
        return LinkMicMultiBizJoinDirectLinkType.ADAPTER.encodedSizeWithTag(1, linkMicMultiLiveBizJoinDirectParams.link_type) + LinkMicAgreeStatus.ADAPTER.encodedSizeWithTag(2, linkMicMultiLiveBizJoinDirectParams.reply_type) + LinkMicAudienceUserReturnType.ADAPTER.encodedSizeWithTag(3, linkMicMultiLiveBizJoinDirectParams.user_return_type) + LinkMicShareRevenueSetting.ADAPTER.encodedSizeWithTag(4, linkMicMultiLiveBizJoinDirectParams.share_revenue_setting) + MultiGuestOutsideRoomInviteSource.ADAPTER.encodedSizeWithTag(5, linkMicMultiLiveBizJoinDirectParams.outside_room_invite_source) + ProtoAdapter.INT64.encodedSizeWithTag(6, linkMicMultiLiveBizJoinDirectParams.join_direct_type) + linkMicMultiLiveBizJoinDirectParams.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        LinkMicMultiLiveBizJoinDirectParams linkMicMultiLiveBizJoinDirectParams = (LinkMicMultiLiveBizJoinDirectParams) obj;
        LinkMicMultiBizJoinDirectLinkType.ADAPTER.encodeWithTag(protoWriter, 1, linkMicMultiLiveBizJoinDirectParams.link_type);
        LinkMicAgreeStatus.ADAPTER.encodeWithTag(protoWriter, 2, linkMicMultiLiveBizJoinDirectParams.reply_type);
        LinkMicAudienceUserReturnType.ADAPTER.encodeWithTag(protoWriter, 3, linkMicMultiLiveBizJoinDirectParams.user_return_type);
        LinkMicShareRevenueSetting.ADAPTER.encodeWithTag(protoWriter, 4, linkMicMultiLiveBizJoinDirectParams.share_revenue_setting);
        MultiGuestOutsideRoomInviteSource.ADAPTER.encodeWithTag(protoWriter, 5, linkMicMultiLiveBizJoinDirectParams.outside_room_invite_source);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 6, linkMicMultiLiveBizJoinDirectParams.join_direct_type);
        // Unknown fields are written after all known fields, so bytes kept from decoding come out
        // after the known ones, not in their original positions.
        protoWriter.writeBytes(linkMicMultiLiveBizJoinDirectParams.unknownFields());
    }

    @Override
    public final Object redact(Object obj) {
        LinkMicMultiLiveBizJoinDirectParamsBuilder newBuilder = ((LinkMicMultiLiveBizJoinDirectParams) obj).newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        LinkMicMultiLiveBizJoinDirectParamsBuilder linkMicMultiLiveBizJoinDirectParamsBuilder = new LinkMicMultiLiveBizJoinDirectParamsBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag signals the end of the message with -1, and endMessage must get the token
            // from beginMessage before building. If any required tag was absent, build() fails
            // here and no partial message is returned.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return linkMicMultiLiveBizJoinDirectParamsBuilder.build();
            } else if (nextTag != 6) {
                switch (nextTag) {
                    case 1:
                        try {
                            linkMicMultiLiveBizJoinDirectParamsBuilder.link_type = LinkMicMultiBizJoinDirectLinkType.ADAPTER.decode(protoReader);
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            linkMicMultiLiveBizJoinDirectParamsBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, Long.valueOf((long) e.value));
                            break;
                        }
                    case 2:
                        try {
                            linkMicMultiLiveBizJoinDirectParamsBuilder.reply_type = LinkMicAgreeStatus.ADAPTER.decode(protoReader);
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e2) {
                            // Same fallback for reply_type: a number it doesn't define becomes an
                            // unknown varint field for tag 2.
                            linkMicMultiLiveBizJoinDirectParamsBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, Long.valueOf((long) e2.value));
                            break;
                        }
                    case 3:
                        try {
                            linkMicMultiLiveBizJoinDirectParamsBuilder.user_return_type = LinkMicAudienceUserReturnType.ADAPTER.decode(protoReader);
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e3) {
                            linkMicMultiLiveBizJoinDirectParamsBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, Long.valueOf((long) e3.value));
                            break;
                        }
                    case 4:
                        try {
                            linkMicMultiLiveBizJoinDirectParamsBuilder.share_revenue_setting = LinkMicShareRevenueSetting.ADAPTER.decode(protoReader);
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e4) {
                            linkMicMultiLiveBizJoinDirectParamsBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, Long.valueOf((long) e4.value));
                            break;
                        }
                    case 5:
                        try {
                            linkMicMultiLiveBizJoinDirectParamsBuilder.outside_room_invite_source = MultiGuestOutsideRoomInviteSource.ADAPTER.decode(protoReader);
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e5) {
                            linkMicMultiLiveBizJoinDirectParamsBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, Long.valueOf((long) e5.value));
                            break;
                        }
                    default:
                        // Any tag this class doesn't declare is read with the raw adapter for its
                        // wire encoding and kept, so encode passes it through.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        linkMicMultiLiveBizJoinDirectParamsBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            } else {
                // join_direct_type is a plain INT64 with no enum lookup, so any 64-bit value is
                // accepted.
                linkMicMultiLiveBizJoinDirectParamsBuilder.join_direct_type = ProtoAdapter.INT64.decode(protoReader);
            }
        }
    }
}
