/*
 * Converts LinkMicRtcStateChangeInfo to and from protobuf bytes as a length-delimited message with
 * three known fields: a string at tag 1, an ArchType enum at tag 2 and a nested context at tag 3.
 * decode fills LinkMicRtcStateChangeBuilder and calls build, which requires all three. encode
 * writes the tags in order 1, 2, 3, followed by the unknown bytes, and encodedSize must sum
 * exactly the same parts. redact touches only the nested context and the unknown fields.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LinkMicRtcStateChangeAdapter extends ProtoAdapter {
    public LinkMicRtcStateChangeAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicRtcStateChangeInfo.class);
    }

    public LinkMicRtcStateChangeInfo decode(ProtoReader protoReader) throws IOException {
        LinkMicRtcStateChangeBuilder linkMicRtcStateChangeBuilder = new LinkMicRtcStateChangeBuilder();
        // The token must be passed to endMessage once the loop sees -1.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                // Tags 2 and 3 are handled in the nested branches. Anything else is kept as an
                // unknown field using the raw adapter for its encoding. A repeated known tag
                // overwrites the earlier value.
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        linkMicRtcStateChangeBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        // Tag 3 holds the nested state-change context, decoded by its own adapter.
                        linkMicRtcStateChangeBuilder.userLinkRtcStateChangeContext = (UserLinkRtcStateChangeContext) UserLinkRtcStateChangeContext.ADAPTER.decode(protoReader);
                    }
                } else {
                    try {
                        // Tag 2 is decoded as an ArchType constant.
                        linkMicRtcStateChangeBuilder.linkArchType = (ArchType) ArchType.ADAPTER.decode(protoReader);
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // An enum number with no matching ArchType constant is kept as a VARINT
                        // unknown field under tag 2, so it is re-emitted on encode. Example: a
                        // value of 9 with no constant is stored as tag 2 = 9. linkArchType is then
                        // left unset, and build reports link_arch_type missing unless a known
                        // value was also read.
                        linkMicRtcStateChangeBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                    }
                }
            } else {
                // Tag 1 is the link mic id, read as a UTF-8 string.
                linkMicRtcStateChangeBuilder.linkMicId = (String) ProtoAdapter.STRING.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return linkMicRtcStateChangeBuilder.build();
    }

    public void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        LinkMicRtcStateChangeInfo linkMicRtcStateChangeInfo = (LinkMicRtcStateChangeInfo) obj;
        // Known fields are written in tag order before the retained unknown bytes.
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, linkMicRtcStateChangeInfo.link_mic_id);
        ArchType.ADAPTER.encodeWithTag(protoWriter, 2, linkMicRtcStateChangeInfo.link_arch_type);
        UserLinkRtcStateChangeContext.ADAPTER.encodeWithTag(protoWriter, 3, linkMicRtcStateChangeInfo.user_link_rtc_state_change_context);
        protoWriter.writeBytes(linkMicRtcStateChangeInfo.unknownFields());
    }

    public int encodedSize(Object obj) {
        LinkMicRtcStateChangeInfo linkMicRtcStateChangeInfo = (LinkMicRtcStateChangeInfo) obj;
        // Sums the tagged size of each of the three fields plus the raw unknown bytes, mirroring
        // encode term by term.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, linkMicRtcStateChangeInfo.link_mic_id) + ArchType.ADAPTER.encodedSizeWithTag(2, linkMicRtcStateChangeInfo.link_arch_type) + UserLinkRtcStateChangeContext.ADAPTER.encodedSizeWithTag(3, linkMicRtcStateChangeInfo.user_link_rtc_state_change_context) + linkMicRtcStateChangeInfo.unknownFields().size();
    }

    public Object redact(Object obj) {
        LinkMicRtcStateChangeBuilder newBuilder = ((LinkMicRtcStateChangeInfo) obj).newBuilder();
        // Only the nested context is redacted. The id string and arch type are copied through
        // unchanged, and unknown fields are then removed.
        newBuilder.userLinkRtcStateChangeContext = (UserLinkRtcStateChangeContext) UserLinkRtcStateChangeContext.ADAPTER.redact(newBuilder.userLinkRtcStateChangeContext);
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
