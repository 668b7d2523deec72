/*
 * Protobuf adapter for AuxStreamUpdate that writes stream_id as a string under tag 1 and the
 * optional config through AuxStreamConfig2.ADAPTER under tag 2, then the unknown bytes. decode
 * fills an AuxStreamUpdateBuilder and builds when the message ends, and it accepts a missing
 * config.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AuxStreamUpdateAdapter extends ProtoAdapter<AuxStreamUpdate> {
    public AuxStreamUpdateAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AuxStreamUpdate.class);
    }

    public int encodedSize(AuxStreamUpdate auxStreamUpdate) {
        // The config may be null, and Wire's tagged helpers count a null value as zero bytes, so
        // an update without config sizes as the id plus its unknown bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, auxStreamUpdate.stream_id)
                + AuxStreamConfig2.ADAPTER.encodedSizeWithTag(2, auxStreamUpdate.config)
                + auxStreamUpdate.unknownFields().size();
    }

    public void encode(ProtoWriter protoWriter, AuxStreamUpdate auxStreamUpdate) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, auxStreamUpdate.stream_id);
        // A null config writes nothing, which matches the zero size counted in encodedSize.
        AuxStreamConfig2.ADAPTER.encodeWithTag(protoWriter, 2, auxStreamUpdate.config);
        protoWriter.writeBytes(auxStreamUpdate.unknownFields());
    }

    public AuxStreamUpdate decode(ProtoReader protoReader) throws IOException {
        AuxStreamUpdateBuilder auxStreamUpdateBuilder = new AuxStreamUpdateBuilder();
        long token = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(token);
                // At the end of the message build runs, and it checks only stream_id.
                return auxStreamUpdateBuilder.build();
            } else if (nextTag == 1) {
                auxStreamUpdateBuilder.streamId = (ProtoAdapter.STRING.decode(protoReader));
            } else if (nextTag != 2) {
                FieldEncoding nextFieldEncoding = protoReader.peekFieldEncoding();
                // Tags other than 1 and 2 are kept raw with their wire type.
                auxStreamUpdateBuilder.addUnknownField(nextTag, nextFieldEncoding, nextFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                auxStreamUpdateBuilder.config = AuxStreamConfig2.ADAPTER.decode(protoReader);
            }
        }
    }

    public AuxStreamUpdate redact(AuxStreamUpdate auxStreamUpdate) {
        AuxStreamUpdateBuilder newBuilder = auxStreamUpdate.newBuilder();
        AuxStreamConfig2 auxStreamConfig = newBuilder.config;
        // Config is optional here, so the nested message is redacted only when one is present;
        // unknown fields are cleared either way.
        if (auxStreamConfig != null) {
            newBuilder.config = AuxStreamConfig2.ADAPTER.redact(auxStreamConfig);
        }
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
