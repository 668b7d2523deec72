/*
 * Wire ProtoAdapter for LinkMicSize2 that writes width as tag 1 and height as tag 2, both as fixed
 * 64-bit doubles, followed by any unknown bytes. decode fills a LinkMicSizeBuilder, whose build
 * fails if either dimension is missing. redact only strips unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicSizeAdapter extends ProtoAdapter<LinkMicSize2> {
    public LinkMicSizeAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicSize2.class);
    }

    @Override
    public int encodedSize(LinkMicSize2 value) {
        // Each double with a one-byte tag takes 9 bytes, so a size with no unknown fields encodes
        // to 18 bytes.
        return (ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.width) + ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.height)) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LinkMicSize2 value) throws IOException {
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.width);
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.height);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public LinkMicSize2 decode(ProtoReader reader) throws IOException {
        LinkMicSizeBuilder builder = new LinkMicSizeBuilder();
        long token = reader.beginMessage();
        // Loops until nextTag returns -1; a repeated tag overwrites the earlier value.
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            }
            switch (tag) {
                case 1:
                    builder.width = ProtoAdapter.DOUBLE.decode(reader);
                    break;
                case 2:
                    builder.height = ProtoAdapter.DOUBLE.decode(reader);
                    break;
                default:
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    break;
            }
        }
        reader.endMessage(token);
        // Throws if width or height was absent from the input.
        return builder.build();
    }

    @Override
    public LinkMicSize2 redact(LinkMicSize2 value) {
        // Both dimensions are kept; only the unknown-field bytes are removed.
        LinkMicSizeBuilder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
