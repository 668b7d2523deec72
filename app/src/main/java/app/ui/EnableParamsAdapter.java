/*
 * Encodes EnableParams as protobuf field 1, a bool, followed by any saved unknown bytes, and
 * decodes it back through EnableParamsBuilder.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class EnableParamsAdapter extends ProtoAdapter<EnableParams> {
    public EnableParamsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, EnableParams.class);
    }

    @Override
    public EnableParams decode(ProtoReader reader) throws IOException {
        EnableParamsBuilder builder = new EnableParamsBuilder();
        // The token must be handed back to endMessage after the loop.
        long token = reader.beginMessage();
        for (int nextTag; (nextTag = reader.nextTag()) != -1;) {
            switch (nextTag) {
                case 1:  {
                    // If tag 1 repeats, the last value wins.
                    builder.enable = ProtoAdapter.BOOL.decode(reader);
                    continue;
                }
                default: {
                    // Unrecognised tags are stored raw so that a later encode writes them back.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }
        reader.endMessage(token);
        // Throws if tag 1 never appeared.
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, EnableParams value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(EnableParams value) {
        // A bool takes one tag byte and one varint byte, so with no unknown fields the size is 2.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enable) + value.unknownFields().size();
    }

    @Override
    public EnableParams redact(EnableParams value) {
        // Removes only the unknown fields; the flag is unchanged.
        EnableParamsBuilder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
