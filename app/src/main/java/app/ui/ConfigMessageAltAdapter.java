/*
 * Protobuf adapter for ConfigMessageAlt: it decodes tag 1 as INT64 into the builder and keeps
 * every other tag as unknown bytes. On output it writes config, then the preserved unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ConfigMessageAltAdapter extends ProtoAdapter<ConfigMessageAlt> {
    public ConfigMessageAltAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ConfigMessageAlt.class);
    }

    @Override
    public ConfigMessageAlt decode(ProtoReader reader) throws IOException {
        ConfigMessageAltBuilder builder = new ConfigMessageAltBuilder();
        long token = reader.beginMessage();
        // Loops until nextTag reports -1, the end of this message's bytes. The reader must then be
        // closed with endMessage using the same token.
        for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
                case 1: builder.config = ProtoAdapter.INT64.decode(reader); break;
                default: {
                    // The encoding is peeked before reading, so the raw adapter consumes exactly
                    // one value of the right wire type. Unknown fields of any kind then survive a
                    // decode/encode round trip.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, ConfigMessageAlt value) throws IOException {
        // Known field first, then the unknown bytes verbatim. A decoded message with extra fields
        // re-encodes with those fields after tag 1.
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.config);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(ConfigMessageAlt value) {
        // Sums the same pieces encode writes: the tag-1 key and varint, plus the length of the
        // unknown-field bytes.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, value.config)
                + value.unknownFields().size();
    }

    @Override
    public ConfigMessageAlt redact(ConfigMessageAlt value) {
        // Keeps config and discards only the unknown fields.
        ConfigMessageAltBuilder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
