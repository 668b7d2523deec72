/*
 * Converts LinkMicMultiLiveBizApplyParams2 to and from protobuf wire format as a length-delimited
 * message. It covers seven tags: three 64-bit integers, a bool, a string and two enums read
 * through their own adapters. encode and encodedSize go over the tags in the same order and must
 * agree byte for byte. decode fills a LinkMicMultiLiveBizApplyParamsBuilder, relies on its build
 * to enforce the six required fields, and keeps unrecognized enum numbers as unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicMultiLiveBizApplyParamsAdapter extends ProtoAdapter {
    public LinkMicMultiLiveBizApplyParamsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicMultiLiveBizApplyParams2.class);
    }

    public final Object redact(Object obj) {
        LinkMicMultiLiveBizApplyParams2 linkMicMultiLiveBizApplyParams2 = (LinkMicMultiLiveBizApplyParams2) obj;
        LinkMicMultiLiveBizApplyParamsBuilder newBuilder = linkMicMultiLiveBizApplyParams2.newBuilder();
        // With no nested message fields, redaction only drops unknown fields; every declared value
        // is copied unchanged.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }

    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        LinkMicMultiLiveBizApplyParams2 linkMicMultiLiveBizApplyParams2 = (LinkMicMultiLiveBizApplyParams2) obj;
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, linkMicMultiLiveBizApplyParams2.link_type);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, linkMicMultiLiveBizApplyParams2.anchor_id);
        LinkMicAudienceUserReturnType.ADAPTER.encodeWithTag(protoWriter, 3, linkMicMultiLiveBizApplyParams2.user_return_type);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 4, linkMicMultiLiveBizApplyParams2.follow);
        LinkMicShareRevenueSetting.ADAPTER.encodeWithTag(protoWriter, 5, linkMicMultiLiveBizApplyParams2.share_revenue_setting);
        // request_param may be null. Wire's encodeWithTag writes nothing for a null value, so tag
        // 6 is then absent from the output.
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, linkMicMultiLiveBizApplyParams2.request_param);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 7, linkMicMultiLiveBizApplyParams2.join_game_session_id);
        // Unknown fields retained from decoding follow the known tags, so unrecognized data,
        // including unknown enum numbers, is written back out.
        protoWriter.writeBytes(linkMicMultiLiveBizApplyParams2.unknownFields());
    }

    public final int encodedSize(Object obj) {
        LinkMicMultiLiveBizApplyParams2 linkMicMultiLiveBizApplyParams2 = (LinkMicMultiLiveBizApplyParams2) obj;
        // Split across two statements, but the total is the size of each of the seven tagged
        // fields plus the raw unknown bytes, the same bytes encode writes.
        int encodedSizeWithTag = ProtoAdapter.INT64.encodedSizeWithTag(1, linkMicMultiLiveBizApplyParams2.link_type) + ProtoAdapter.INT64.encodedSizeWithTag(2, linkMicMultiLiveBizApplyParams2.anchor_id);
        return (((encodedSizeWithTag + (LinkMicAudienceUserReturnType.ADAPTER.encodedSizeWithTag(3, linkMicMultiLiveBizApplyParams2.user_return_type) + ProtoAdapter.BOOL.encodedSizeWithTag(4, linkMicMultiLiveBizApplyParams2.follow))) + LinkMicShareRevenueSetting.ADAPTER.encodedSizeWithTag(5, linkMicMultiLiveBizApplyParams2.share_revenue_setting)) + ProtoAdapter.STRING.encodedSizeWithTag(6, linkMicMultiLiveBizApplyParams2.request_param)) + ProtoAdapter.INT64.encodedSizeWithTag(7, linkMicMultiLiveBizApplyParams2.join_game_session_id) + linkMicMultiLiveBizApplyParams2.unknownFields().size();
    }

    public final Object decode(ProtoReader protoReader) throws IOException {
        LinkMicMultiLiveBizApplyParamsBuilder linkMicMultiLiveBizApplyParamsBuilder = new LinkMicMultiLiveBizApplyParamsBuilder();
        // Token handed back to endMessage when nextTag returns -1 at the end of this message.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        linkMicMultiLiveBizApplyParamsBuilder.linkType = (Long) ProtoAdapter.INT64.decode(protoReader);
                        break;
                    case 2:
                        linkMicMultiLiveBizApplyParamsBuilder.anchorId = (Long) ProtoAdapter.INT64.decode(protoReader);
                        break;
                    case 3:
                        try {
                            // The enum adapter throws EnumConstantNotFoundException for a number
                            // it has no constant for.
                            linkMicMultiLiveBizApplyParamsBuilder.userReturnType =  LinkMicAudienceUserReturnType.ADAPTER.decode(protoReader);
                            break;
                        } catch (EnumConstantNotFoundException e) {
                            // The raw number is kept as a varint unknown field under the same tag,
                            // so re-encoding preserves it. The builder field stays unset, so build
                            // reports user_return_type as missing unless a recognized value for
                            // tag 3 was also read.
                            linkMicMultiLiveBizApplyParamsBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, Long.valueOf((long) e.value));
                            break;
                        }
                    case 4:
                        linkMicMultiLiveBizApplyParamsBuilder.follow = (Boolean) ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 5:
                        try {
                            linkMicMultiLiveBizApplyParamsBuilder.shareRevenueSetting =  LinkMicShareRevenueSetting.ADAPTER.decode(protoReader);
                            break;
                        } catch (EnumConstantNotFoundException e2) {
                            // Same fallback for the revenue-sharing enum at tag 5, with the same
                            // effect on build.
                            linkMicMultiLiveBizApplyParamsBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, Long.valueOf((long) e2.value));
                            break;
                        }
                    case 6:
                        linkMicMultiLiveBizApplyParamsBuilder.requestParam = (String) ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 7:
                        // As with the other scalar tags, a repeated tag 7 keeps the last value
                        // read.
                        linkMicMultiLiveBizApplyParamsBuilder.joinGameSessionId = (Long) ProtoAdapter.INT64.decode(protoReader);
                        break;
                    default:
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        // Other tags are read with the raw adapter for their encoding and kept as
                        // unknown fields.
                        linkMicMultiLiveBizApplyParamsBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            } else {
                protoReader.endMessage(beginMessage);
                return linkMicMultiLiveBizApplyParamsBuilder.build();
            }
        }
    }
}
