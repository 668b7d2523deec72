/*
 * Converts LinkMicImReplyModel2 to and from protobuf wire bytes and backs
 * LinkMicImReplyModel2.ADAPTER. decode fills a LinkMicImReplyModelBuilder and calls build, which
 * fails unless all three tags were seen. encode and encodedSize cover the same tags and must
 * agree, and redact delegates the two user values to LinkMicLinkUser.ADAPTER.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicImReplyModelAdapter
extends ProtoAdapter<LinkMicImReplyModel2> {
    public LinkMicImReplyModelAdapter() {
        // LENGTH_DELIMITED is the encoding used when this message is nested inside a parent.
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicImReplyModel2.class);
    }

    @Override
    public LinkMicImReplyModel2 decode(ProtoReader reader) throws IOException {
        LinkMicImReplyModelBuilder linkMicImReplyModelBuilder = new LinkMicImReplyModelBuilder();
        // The token from beginMessage must be handed to endMessage when nextTag signals the end
        // with -1.
        long token = reader.beginMessage();
        while (true) {
            int tag;
            if ((tag = reader.nextTag()) == -1) {
                reader.endMessage(token);
                return linkMicImReplyModelBuilder.build();
            }
            // Tags 1 and 2 are checked first, and any other tag except 3 becomes an unknown field.
            // Only tag 3 reaches the is_agree read at the bottom of the loop. A repeated tag
            // overwrites the earlier value.
            if (tag == 1) {
                linkMicImReplyModelBuilder.invitee = LinkMicLinkUser.ADAPTER.decode(reader);
                continue;
            }
            if (tag == 2) {
                linkMicImReplyModelBuilder.invite_operator = LinkMicLinkUser.ADAPTER.decode(reader);
                continue;
            }
            if (tag != 3) {
                // The unknown field is read raw in its own wire encoding and kept, so encode
                // writes it back after the known tags.
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                Object obj = fieldEncoding.rawProtoAdapter().decode(reader);
                linkMicImReplyModelBuilder.addUnknownField(tag, fieldEncoding, obj);
                continue;
            }
            linkMicImReplyModelBuilder.is_agree = ProtoAdapter.BOOL.decode(reader);
        }
    }

    @Override
    public void encode(ProtoWriter writer, LinkMicImReplyModel2 message) throws IOException {
        // All three fields are required, so a built message always writes all three tags, in order
        // 1, 2, 3.
        LinkMicLinkUser.ADAPTER.encodeWithTag(writer, 1, message.invitee);
        LinkMicLinkUser.ADAPTER.encodeWithTag(writer, 2, message.invite_operator);
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, message.is_agree);
        writer.writeBytes(message.unknownFields());
    }

    @Override
    public int encodedSize(LinkMicImReplyModel2 message) {
        int inviteeSize = LinkMicLinkUser.ADAPTER.encodedSizeWithTag(1, message.invitee);
        int operatorSize = LinkMicLinkUser.ADAPTER.encodedSizeWithTag(2, message.invite_operator);
        int agreeSize = ProtoAdapter.BOOL.encodedSizeWithTag(3, message.is_agree);
        // Must equal the byte count encode writes. For example, is_agree alone takes 2 bytes: one
        // key byte and one varint byte.
        return inviteeSize + operatorSize + agreeSize + message.unknownFields().size();
    }

    @Override
    public LinkMicImReplyModel2 redact(LinkMicImReplyModel2 message) {
        // invitee and invite_operator are redacted without null checks, since build requires both.
        // is_agree is kept, and all unknown fields are dropped.
        LinkMicImReplyModelBuilder linkMicImReplyModelBuilder = message.newBuilder();
        linkMicImReplyModelBuilder.invitee = LinkMicLinkUser.ADAPTER.redact(linkMicImReplyModelBuilder.invitee);
        linkMicImReplyModelBuilder.invite_operator = LinkMicLinkUser.ADAPTER.redact(linkMicImReplyModelBuilder.invite_operator);
        linkMicImReplyModelBuilder.clearUnknownFields();
        return linkMicImReplyModelBuilder.build();
    }
}
