/*
 * Protobuf adapter for ConfigMessage: it reads field 1 as INT64 and keeps every other field as
 * unknown bytes. encode and encodedSize must agree on the exact same bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ConfigMessageAdapter extends ProtoAdapter<ConfigMessage> {

    public ConfigMessageAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ConfigMessage.class);
    }

    @Override
    public ConfigMessage decode(ProtoReader reader) throws IOException {
        ConfigMessageBuilder builder = new ConfigMessageBuilder();
        long token = reader.beginMessage();
        int tag;
        // nextTag returns -1 once the bytes opened by beginMessage are used up. The loop therefore
        // reads fields in wire order, and a repeated tag 1 overwrites the earlier value.
        while ((tag = reader.nextTag()) != -1) {
            if (tag == 1) {
                builder.config = ProtoAdapter.INT64.decode(reader);
            } else {
                // Unrecognised tags are decoded with the raw adapter for their wire encoding and
                // kept, so re-encoding writes them back out.
                FieldEncoding encoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, ConfigMessage value) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.config);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(ConfigMessage value) {
        // Must match encode byte for byte. Config 300 takes one key byte plus a two-byte varint,
        // which is 3 bytes, plus the unknown-field length.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, value.config) + value.unknownFields().size();
    }

    @Override
    public ConfigMessage redact(ConfigMessage value) {
        // Redaction only drops unknown fields; config is copied through unchanged.
        ConfigMessageBuilder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
