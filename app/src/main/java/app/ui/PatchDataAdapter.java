/*
 * Serializes PatchData as a protobuf message and parses it back. DynamicPatchHolderAdapter calls
 * it through PatchData.ADAPTER for its nested tag 1. Both strings pass through
 * ProtoAdapter.STRING.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PatchDataAdapter extends ProtoAdapter<PatchData> {
    public PatchDataAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PatchData.class);
    }

    @Override
    public final int encodedSize(PatchData value) {
        PatchData patchData = value;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // A null field counts 0, so schema "v1" with null raw_data totals 1 + 1 + 2 = 4 bytes.
        return protoAdapter.encodedSizeWithTag(1, patchData.schema)
                + protoAdapter.encodedSizeWithTag(2, patchData.raw_data)
                + patchData.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, PatchData value) throws IOException {
        PatchData patchData = value;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(writer, 1, patchData.schema);
        protoAdapter.encodeWithTag(writer, 2, patchData.raw_data);
        writer.writeBytes(patchData.unknownFields());
    }

    @Override
    public final PatchData decode(ProtoReader reader) throws IOException {
        PatchData value = new PatchData();
        // beginMessage reads this message's bounds, and its token must reach endMessage before
        // returning.
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            switch (nextTag) {
                case -1:
                    reader.endMessage(beginMessage);
                    return value;
                case 1:
                    value.schema = ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    // Later occurrences of tag 2 overwrite earlier ones.
                    value.raw_data = ProtoAdapter.STRING.decode(reader);
                    break;
                default:
                    // Unknown tags are consumed and discarded rather than stored.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    break;
            }
        }
    }
}
