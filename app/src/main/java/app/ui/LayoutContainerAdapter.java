/*
 * Converts LayoutContainer3 to and from the protobuf wire format. decode reads tags into a
 * LayoutContainerBuilder and builds the message; encode writes tag 1, then tag 2, then the
 * preserved unknown bytes. encodedSize must add up exactly the pieces that encode writes. redact
 * returns a copy with the unknown fields removed.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LayoutContainerAdapter extends ProtoAdapter<LayoutContainer3> {
    public LayoutContainerAdapter() {
        // LENGTH_DELIMITED is how this message is framed when it is nested inside another message.
        super(FieldEncoding.LENGTH_DELIMITED, LayoutContainer3.class);
    }

    @Override
    public LayoutContainer3 decode(ProtoReader reader) throws IOException {
        LayoutContainerBuilder builder = new LayoutContainerBuilder();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            int tag = nextTag;
            // A tag of -1 marks the end of this message. A repeated tag overwrites the earlier
            // value, so the last occurrence wins.
            if (nextTag != -1) {
                if (tag == 1) {
                    builder.mode = ProtoAdapter.STRING.decode(reader);
                } else if (tag != 2) {
                    // Unrecognised tags are read with their own encoding and kept, so encode can
                    // write them back unchanged.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.hasSplitLine = ProtoAdapter.BOOL.decode(reader);
                }
            } else {
                reader.endMessage(token);
                // build throws if mode or has_split_line never appeared in the input.
                return builder.build();
            }
        }
    }

    @Override
    public void encode(ProtoWriter writer, LayoutContainer3 value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.mode);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.has_split_line);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(LayoutContainer3 value) {
        // With mode "row" and no unknown fields, the string takes 1 key byte + 1 length byte + 3
        // bytes, and the boolean takes 1 key byte + 1 byte, giving 7.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.mode) + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.has_split_line) + value.unknownFields().size();
    }

    @Override
    public LayoutContainer3 redact(LayoutContainer3 value) {
        LayoutContainerBuilder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
