/*
 * Encodes and decodes the link-mic join response extra as a length-delimited protobuf message.
 * Decoding walks the tags into a builder: tag 1 becomes the layout, tag 2 the show action, and
 * everything else is kept as unknown fields. The builder's build then enforces that both fields
 * were present. Encoding writes tag 1, tag 2 and then the unknown bytes, encodedSize adds the same
 * three parts, and redact returns a copy without unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LinkMicJoinChannelRspBizExtraAdapter extends ProtoAdapter<LinkMicJoinChannelRspBizExtra> {
    public LinkMicJoinChannelRspBizExtraAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicJoinChannelRspBizExtra.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final LinkMicJoinChannelRspBizExtra decode(ProtoReader reader) {
        LinkMicJoinChannelRspBizExtraBuilder linkMicJoinChannelRspBizExtraBuilder = new LinkMicJoinChannelRspBizExtraBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                // A repeated tag overwrites the earlier value, so the last occurrence wins.
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        linkMicJoinChannelRspBizExtraBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        try {
                            linkMicJoinChannelRspBizExtraBuilder.anchorNewFixMicNum = LinkMicUserSettingShowAction.ADAPTER.decode(reader);
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            linkMicJoinChannelRspBizExtraBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                        }
                    }
                } else {
                    try {
                        linkMicJoinChannelRspBizExtraBuilder.anchorNewLayout = UserSettingLayout.ADAPTER.decode(reader);
                    } catch (ProtoAdapter.EnumConstantNotFoundException e2) {
                        linkMicJoinChannelRspBizExtraBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e2.value);
                    }
                }
            } else {
                // Finishing through build means a message missing either required field fails to
                // decode.
                reader.endMessage(beginMessage);
                return linkMicJoinChannelRspBizExtraBuilder.build();
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, LinkMicJoinChannelRspBizExtra linkMicJoinChannelRspBizExtra) {
        LinkMicJoinChannelRspBizExtra linkMicJoinChannelRspBizExtra2 = linkMicJoinChannelRspBizExtra;
        // Fields are written in tag order, followed by the unknown bytes.
        UserSettingLayout.ADAPTER.encodeWithTag(protoWriter, 1, linkMicJoinChannelRspBizExtra2.anchor_new_layout);
        LinkMicUserSettingShowAction.ADAPTER.encodeWithTag(protoWriter, 2, linkMicJoinChannelRspBizExtra2.anchor_new_fix_mic_num);
        protoWriter.writeBytes(linkMicJoinChannelRspBizExtra2.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(LinkMicJoinChannelRspBizExtra linkMicJoinChannelRspBizExtra) {
        LinkMicJoinChannelRspBizExtra linkMicJoinChannelRspBizExtra2 = linkMicJoinChannelRspBizExtra;
        // Must count the same parts as encode, since length prefixes for this message are taken
        // from it.
        return UserSettingLayout.ADAPTER.encodedSizeWithTag(1, linkMicJoinChannelRspBizExtra2.anchor_new_layout) + LinkMicUserSettingShowAction.ADAPTER.encodedSizeWithTag(2, linkMicJoinChannelRspBizExtra2.anchor_new_fix_mic_num) + linkMicJoinChannelRspBizExtra2.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final LinkMicJoinChannelRspBizExtra redact(LinkMicJoinChannelRspBizExtra linkMicJoinChannelRspBizExtra) {
        LinkMicJoinChannelRspBizExtraBuilder newBuilder = linkMicJoinChannelRspBizExtra.newBuilder();
        // Only the unknown fields are dropped; both enum values are kept unchanged.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
