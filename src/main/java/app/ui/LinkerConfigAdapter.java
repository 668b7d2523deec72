/*
 * Reads and writes LinkerConfig in protobuf wire format through Wire's reader and writer. decode
 * fills a LinkerConfigBuilder tag by tag and builds it, so a missing layout_layer fails at build.
 * encode writes tags 1 to 3 and then the unknown bytes; encodedSize sums the same parts, and
 * redact drops only unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkerConfigAdapter extends ProtoAdapter<LinkerConfig> {
    public LinkerConfigAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkerConfig.class);
    }

    @Override
    public final LinkerConfig decode(ProtoReader protoReader) throws IOException {
        LinkerConfigBuilder linkerConfigBuilder = new LinkerConfigBuilder();
        // The token from beginMessage must be handed back to endMessage when the message ends.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 marks the end of this message.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return linkerConfigBuilder.build();
            } else if (nextTag == 1) {
                linkerConfigBuilder.multi_linker = ProtoAdapter.INT64.decode(protoReader);
            } else if (nextTag == 2) {
                linkerConfigBuilder.cross_linker = ProtoAdapter.INT64.decode(protoReader);
            } else if (nextTag != 3) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                linkerConfigBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                linkerConfigBuilder.layout_layer = ProtoAdapter.INT64.decode(protoReader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, LinkerConfig linkerConfig) throws IOException {
        // Wire writes nothing for a null value, so unset optional fields take no bytes.
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, linkerConfig.multi_linker);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, linkerConfig.cross_linker);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 3, linkerConfig.layout_layer);
        protoWriter.writeBytes(linkerConfig.unknownFields());
    }

    @Override
    public final int encodedSize(LinkerConfig linkerConfig) {
        // Must stay in step with encode, so that the computed size matches the bytes written.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, linkerConfig.multi_linker) + ProtoAdapter.INT64.encodedSizeWithTag(2, linkerConfig.cross_linker) + ProtoAdapter.INT64.encodedSizeWithTag(3, linkerConfig.layout_layer) + linkerConfig.unknownFields().size();
    }

    @Override
    public final LinkerConfig redact(LinkerConfig linkerConfig) {
        // All three fields are kept; only unknown fields are removed.
        LinkerConfigBuilder newBuilder = linkerConfig.newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
