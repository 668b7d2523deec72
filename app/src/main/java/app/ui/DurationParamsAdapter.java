/*
 * Encodes DurationParams as protobuf field 1, a double, followed by any saved unknown bytes, and
 * decodes it back through DurationParamsBuilder.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class DurationParamsAdapter extends ProtoAdapter<DurationParams> {
    public DurationParamsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, DurationParams.class);
    }

    @Override
    public DurationParams decode(ProtoReader reader) throws IOException {
        DurationParamsBuilder builder = new DurationParamsBuilder();
        // beginMessage and endMessage must be paired with the same token.
        long token = reader.beginMessage();
        for (int nextTag; (nextTag = reader.nextTag()) != -1;) {
            switch (nextTag) {
                case 1:  {
                    // If tag 1 repeats, the last occurrence wins.
                    builder.duration = ProtoAdapter.DOUBLE.decode(reader);
                    continue;
                }
                default: {
                    // Other tags are kept as raw bytes so that re-encoding writes them out again.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }
        reader.endMessage(token);
        // Throws if tag 1 was never seen.
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, DurationParams value) throws IOException {
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.duration);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(DurationParams value) {
        // A double takes a one-byte tag plus eight fixed bytes, so with no unknown fields the size
        // is 9.
        return ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.duration) + value.unknownFields().size();
    }

    @Override
    public DurationParams redact(DurationParams value) {
        // Drops only the unknown fields; the duration is kept.
        DurationParamsBuilder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
