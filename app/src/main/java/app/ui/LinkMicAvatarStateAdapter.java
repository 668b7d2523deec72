/*
 * Converts LinkMicAvatarState2 to and from protobuf bytes. decode collects fields into a builder
 * and then calls build. encode writes tag 1 and then the preserved unknown bytes. encodedSize adds
 * up the same parts so that it matches encode byte for byte. The type is length-delimited, as any
 * nested message is.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicAvatarStateAdapter extends ProtoAdapter<LinkMicAvatarState2> {
    public LinkMicAvatarStateAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicAvatarState2.class);
    }

    public LinkMicAvatarState2 decode(ProtoReader reader) throws IOException {
        LinkMicAvatarStateBuilder builder = new LinkMicAvatarStateBuilder();
        long token = reader.beginMessage();

        while(true) {
            while(true) {
                int tag;
                // nextTag returns -1 at the end of this message. build then throws if tag 1 never
                // appeared, and if tag 1 repeats, the last value wins.
                if ((tag = reader.nextTag()) == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        builder.avatarId = ProtoAdapter.INT64.decode(reader);
                        break;
                    default:
                        // Any other tag is decoded with the raw adapter for its wire type and
                        // kept, so it survives re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }
    }

    public void encode(ProtoWriter writer, LinkMicAvatarState2 value) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.avatar_id);
        writer.writeBytes(value.unknownFields());
    }

    public int encodedSize(LinkMicAvatarState2 value) {
        // Example: id 300 takes a one-byte key plus a two-byte varint, 3 bytes in all, while a
        // negative id takes a ten-byte varint.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, value.avatar_id) + value.unknownFields().size();
    }

    public LinkMicAvatarState2 redact(LinkMicAvatarState2 value) {
        LinkMicAvatarStateBuilder builder = value.newBuilder();
        // Only the unknown fields are dropped; the id is kept.
        builder.clearUnknownFields();
        return builder.build();
    }
}
