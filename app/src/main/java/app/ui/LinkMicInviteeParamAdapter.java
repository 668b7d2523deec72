/*
 * Serializes LinkMicInviteeParam2 with Wire, where tag 1 holds a LinkMicLinkUser2 player and tag 2
 * holds a LinkMicPositionData2 invitee position. decode fills a LinkMicInviteeParamBuilder and
 * builds from it. encode and encodedSize walk the same two fields plus any stored unknown bytes.
 * redact builds a new message with its nested messages redacted and its unknown fields removed.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class LinkMicInviteeParamAdapter extends ProtoAdapter {
    public LinkMicInviteeParamAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicInviteeParam2.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        LinkMicInviteeParamBuilder linkMicInviteeParamBuilder = new LinkMicInviteeParamBuilder();
        // beginMessage returns a token that endMessage uses to close exactly this message's bytes,
        // and tags are read until nextTag reports -1 at the end.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        // Tags other than 1 and 2 are kept as unknown fields together with their
                        // wire encoding, so encode can write them back out.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        linkMicInviteeParamBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        linkMicInviteeParamBuilder.inviteePos = LinkMicPositionData2.ADAPTER.decode(protoReader);
                    }
                } else {
                    linkMicInviteeParamBuilder.player = LinkMicLinkUser2.ADAPTER.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return linkMicInviteeParamBuilder.build();
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object value) throws IOException {
        LinkMicInviteeParam2 linkMicInviteeParam2 = (LinkMicInviteeParam2) value;
        // Wire's encodeWithTag writes nothing for a null value, so an absent invitee_pos adds no
        // bytes. Unknown fields are written after the known ones.
        LinkMicLinkUser2.ADAPTER.encodeWithTag(protoWriter, 1, linkMicInviteeParam2.player);
        LinkMicPositionData2.ADAPTER.encodeWithTag(protoWriter, 2, linkMicInviteeParam2.invitee_pos);
        protoWriter.writeBytes(linkMicInviteeParam2.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        LinkMicInviteeParam2 linkMicInviteeParam2 = (LinkMicInviteeParam2) value;
        // This must add up to exactly what encode writes, because Wire uses the size for the
        // length prefix of a nested message.
        return linkMicInviteeParam2.unknownFields().size() + LinkMicPositionData2.ADAPTER.encodedSizeWithTag(2, linkMicInviteeParam2.invitee_pos) + LinkMicLinkUser2.ADAPTER.encodedSizeWithTag(1, linkMicInviteeParam2.player);
    }

    @Override
    public final Object redact(Object value) {
        LinkMicInviteeParamBuilder newBuilder = ((LinkMicInviteeParam2) value).newBuilder();
        // player is redacted without a null check because build requires it. inviteePos is
        // optional and is redacted only when present.
        newBuilder.player = LinkMicLinkUser2.ADAPTER.redact(newBuilder.player);
        LinkMicPositionData2 linkMicPositionData2 = newBuilder.inviteePos;
        if (linkMicPositionData2 != null) {
            newBuilder.inviteePos = LinkMicPositionData2.ADAPTER.redact(linkMicPositionData2);
        }
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
