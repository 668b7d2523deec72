/*
 * Protobuf codec for LinkMicForwardStreamStateInfo, encoded as a length-delimited message. decode
 * fills a LinkMicForwardStreamStateInfoBuilder tag by tag and leaves it to build() to reject input
 * that lacks room_id, state or error. encode writes the three fields in tag order and then the
 * unknown bytes, and encodedSize must add up to the same count.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LinkMicForwardStreamStateInfoAdapter extends ProtoAdapter<LinkMicForwardStreamStateInfo> {
    public LinkMicForwardStreamStateInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicForwardStreamStateInfo.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public LinkMicForwardStreamStateInfo decode(ProtoReader protoReader) {
        LinkMicForwardStreamStateInfoBuilder linkMicForwardStreamStateInfoBuilder = new LinkMicForwardStreamStateInfoBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                // A repeated tag 1 overwrites the earlier value, so the last room_id on the wire
                // wins; tags 2 and 3 behave the same way.
                linkMicForwardStreamStateInfoBuilder.roomId = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 2) {
                try {
                    linkMicForwardStreamStateInfoBuilder.state = ForwardStreamState.ADAPTER.decode(protoReader);
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                    // An enum number with no matching constant is kept as a varint unknown field
                    // instead of failing the decode; state stays unset, so unless a later tag 2
                    // decodes, build() rejects the message as missing state.
                    linkMicForwardStreamStateInfoBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, Long.valueOf(e.value));
                }
            } else if (nextTag != 3) {
                // Tags other than 1, 2 and 3 are read with their peeked encoding and kept as
                // unknown fields for re-encoding.
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                linkMicForwardStreamStateInfoBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                try {
                    linkMicForwardStreamStateInfoBuilder.error = LinkMicInteractForwardStreamError.ADAPTER.decode(protoReader);
                } catch (ProtoAdapter.EnumConstantNotFoundException e2) {
                    // Same fallback as for state: the raw number is preserved under tag 3 and
                    // error remains null.
                    linkMicForwardStreamStateInfoBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, Long.valueOf(e2.value));
                }
            }
        }
        protoReader.endMessage(beginMessage);
        return linkMicForwardStreamStateInfoBuilder.build();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter protoWriter, LinkMicForwardStreamStateInfo linkMicForwardStreamStateInfo) {
        // Tags 1, 2 and 3 are written in that order, then the stored unknown-field bytes are
        // appended, so a preserved unrecognised enum number comes out after the known fields.
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, linkMicForwardStreamStateInfo.room_id);
        ForwardStreamState.ADAPTER.encodeWithTag(protoWriter, 2, linkMicForwardStreamStateInfo.state);
        LinkMicInteractForwardStreamError.ADAPTER.encodeWithTag(protoWriter, 3, linkMicForwardStreamStateInfo.error);
        protoWriter.writeBytes(linkMicForwardStreamStateInfo.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(LinkMicForwardStreamStateInfo linkMicForwardStreamStateInfo) {
        // Sum of the three tagged fields plus the raw unknown-field length; it has to match what
        // encode writes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, linkMicForwardStreamStateInfo.room_id) + ForwardStreamState.ADAPTER.encodedSizeWithTag(2, linkMicForwardStreamStateInfo.state) + LinkMicInteractForwardStreamError.ADAPTER.encodedSizeWithTag(3, linkMicForwardStreamStateInfo.error) + linkMicForwardStreamStateInfo.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public LinkMicForwardStreamStateInfo redact(LinkMicForwardStreamStateInfo linkMicForwardStreamStateInfo) {
        LinkMicForwardStreamStateInfoBuilder newBuilder = linkMicForwardStreamStateInfo.newBuilder();
        // Redaction here only removes unknown fields; room_id, state and error are carried through
        // newBuilder() untouched.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
