/*
 * Decodes and sizes PudoTag messages in protobuf form. decode loops over tags until the reader
 * returns -1, storing field 1 as label and skipping the rest. encodedSize adds label's tagged size
 * to the retained unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PudoTagAdapter extends ProtoAdapter<PudoTag> {
    public PudoTagAdapter() {
        // LENGTH_DELIMITED because a message nested in another is written as a length-prefixed
        // field.
        super(FieldEncoding.LENGTH_DELIMITED, PudoTag.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, PudoTag pudoTag) throws IOException {
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(PudoTag pudoTag) {
        PudoTag value = pudoTag;
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.label) + value.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final PudoTag decode(ProtoReader protoReader) throws IOException {
        PudoTag pudoTag = new PudoTag();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return pudoTag;
            }
            if (nextTag != 1) {
                // Any tag other than 1 is read with the adapter for its wire type and its value
                // dropped, so the reader stays aligned on the next tag.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                // A repeated tag 1 overwrites the earlier label, so the last one wins.
                pudoTag.label = ProtoAdapter.STRING.decode(protoReader);
            }
        }
    }
}
