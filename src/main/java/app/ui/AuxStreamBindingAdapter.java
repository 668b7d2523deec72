/*
 * Protobuf adapter for AuxStreamBinding that writes the string id under tag 1 and the config under
 * tag 2 through AuxStreamConfig2.ADAPTER, then passes unknown fields through after them. decode
 * fills an AuxStreamBindingBuilder field by field and builds only when the message ends.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AuxStreamBindingAdapter extends ProtoAdapter<AuxStreamBinding> {
    public AuxStreamBindingAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AuxStreamBinding.class);
    }

    public int encodedSize(AuxStreamBinding auxStreamBinding) {
        // Example: stream_id "abc" costs 5 bytes (tag byte, length byte and three characters),
        // added to the tagged config size and the unknown bytes. The total must match encode
        // exactly.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, auxStreamBinding.stream_id)
                + AuxStreamConfig2.ADAPTER.encodedSizeWithTag(2, auxStreamBinding.config)
                + auxStreamBinding.unknownFields().size();
    }

    public void encode(ProtoWriter protoWriter, AuxStreamBinding auxStreamBinding) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, auxStreamBinding.stream_id);
        AuxStreamConfig2.ADAPTER.encodeWithTag(protoWriter, 2, auxStreamBinding.config);
        protoWriter.writeBytes(auxStreamBinding.unknownFields());
    }

    public AuxStreamBinding decode(ProtoReader protoReader) throws IOException {
        AuxStreamBindingBuilder auxStreamBindingBuilder = new AuxStreamBindingBuilder();
        long token = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // At the end of this message's bytes the scope is closed and build runs, which throws
            // unless both tag 1 and tag 2 were seen.
            if (nextTag == -1) {
                protoReader.endMessage(token);
                return auxStreamBindingBuilder.build();
            } else if (nextTag == 1) {
                auxStreamBindingBuilder.streamId = (ProtoAdapter.STRING.decode(protoReader));
            } else if (nextTag != 2) {
                // Tags other than 1 and 2 are kept as raw fields with their wire type, so they
                // survive re-encoding.
                FieldEncoding nextFieldEncoding = protoReader.peekFieldEncoding();
                auxStreamBindingBuilder.addUnknownField(nextTag, nextFieldEncoding, nextFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // Tag 2 is decoded as a nested config, and a repeat replaces the earlier one.
                auxStreamBindingBuilder.config = AuxStreamConfig2.ADAPTER.decode(protoReader);
            }
        }
    }

    public AuxStreamBinding redact(AuxStreamBinding auxStreamBinding) {
        AuxStreamBindingBuilder newBuilder = auxStreamBinding.newBuilder();
        // Config is required, so it is redacted without a null check; stream_id is copied through
        // unchanged.
        newBuilder.config = AuxStreamConfig2.ADAPTER.redact(newBuilder.config);
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
