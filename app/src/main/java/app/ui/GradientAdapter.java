/*
 * Reads Gradient from protobuf bytes and computes its size, with tag 1 for start and tag 2 for
 * end. Both are nested ColorPairMessage values decoded and sized through ColorPairMessage.ADAPTER.
 * BackgroundStyleAdapter2 reaches this adapter through Gradient.ADAPTER.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class GradientAdapter extends ProtoAdapter<Gradient> {
    public GradientAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, Gradient.class);
    }

    public Gradient decode(ProtoReader protoReader) throws IOException {
        Gradient gradient = new Gradient();
        // Each nested ColorPairMessage decode runs its own beginMessage/endMessage pair, so it
        // consumes only its own length-prefixed bytes.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return gradient;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    // Unknown fields are read and dropped
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    gradient.end = ColorPairMessage.ADAPTER.decode(protoReader);
                }
            } else {
                gradient.start = ColorPairMessage.ADAPTER.decode(protoReader);
            }
        }
    }

    public void encode(ProtoWriter protoWriter, Gradient gradient) {
    }

    public int encodedSize(Gradient gradient) {
        ProtoAdapter<ColorPairMessage> protoAdapter = ColorPairMessage.ADAPTER;
        // Each set color counts a key byte, a length prefix and its encodedSize. For example,
        // start sized 3 and end null gives 1 + 1 + 3 = 5.
        return protoAdapter.encodedSizeWithTag(1, gradient.start) + protoAdapter.encodedSizeWithTag(2, gradient.end) + gradient.unknownFields().size();
    }
}
