/*
 * Converts LinkMicMessage2 to and from the protobuf wire format. decode fills a
 * LinkMicMessageBuilder tag by tag and then builds it. encode writes tag 1, then tag 2, then the
 * saved unknown bytes. encodedSize adds up the same three parts, so it has to change whenever
 * encode changes. redact returns a copy with the unknown fields dropped and both known fields
 * kept.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LinkMicMessageAdapter extends ProtoAdapter<LinkMicMessage2> {
    public LinkMicMessageAdapter() {
        // LENGTH_DELIMITED is the wire encoding used when this message is nested as a field of
        // another message.
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicMessage2.class);
    }

    @Override
    public final LinkMicMessage2 decode(ProtoReader protoReader) throws IOException {
        LinkMicMessageBuilder linkMicMessageBuilder = new LinkMicMessageBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            // nextTag() returns -1 once the message's bytes are used up. A tag seen twice simply
            // overwrites the earlier value.
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    // Any other tag is read with the raw adapter for its wire encoding and stored,
                    // so encode() writes it back unchanged.
                    linkMicMessageBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    linkMicMessageBuilder.message = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                linkMicMessageBuilder.linkMicId = ProtoAdapter.STRING.decode(protoReader);
            }
        }
        // endMessage needs the token from beginMessage before build(). build() then throws if tag
        // 1 or tag 2 never appeared.
        protoReader.endMessage(beginMessage);
        return linkMicMessageBuilder.build();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, LinkMicMessage2 linkMicMessage) throws IOException {
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(protoWriter, 1, linkMicMessage.link_mic_id);
        protoAdapter.encodeWithTag(protoWriter, 2, linkMicMessage.message);
        protoWriter.writeBytes(linkMicMessage.unknownFields());
    }

    @Override
    public final int encodedSize(LinkMicMessage2 linkMicMessage) {
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // This must equal the byte count encode() produces. The two string sizes include their tag
        // and length prefixes.
        return (protoAdapter.encodedSizeWithTag(1, linkMicMessage.link_mic_id) + protoAdapter.encodedSizeWithTag(2, linkMicMessage.message)) + linkMicMessage.unknownFields().size();
    }

    @Override
    public final LinkMicMessage2 redact(LinkMicMessage2 linkMicMessage) {
        LinkMicMessageBuilder newBuilder = linkMicMessage.newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
