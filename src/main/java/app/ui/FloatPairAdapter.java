/*
 * Reads and writes FloatPair as protobuf fields: tag 1 holds vertical entries and tag 2 holds
 * horizontal. encode and encodedSize walk the same three parts in the same order, so the size
 * always matches the written bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FloatPairAdapter extends ProtoAdapter {
    public FloatPairAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, FloatPair.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        FloatPair floatPair = new FloatPair();
        // beginMessage returns a token that must be handed back to endMessage once nextTag reports
        // -1.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag == 1) {
                    // Each tag-1 field adds one value, so repeated tags build the list in the
                    // order they arrive.
                    floatPair.vertical.add(ProtoAdapter.FLOAT.decode(protoReader));
                } else if (nextTag != 2) {
                    // Fields with any other tag are read with a raw adapter for their wire
                    // encoding and thrown away, so they never reach unknownFields.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    // If tag 2 appears more than once, the last value wins.
                    floatPair.horizontal = (Float) ProtoAdapter.FLOAT.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return floatPair;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FloatPair floatPair = (FloatPair) obj;
        ProtoAdapter<Float> protoAdapter = ProtoAdapter.FLOAT;
        // Each element is written as its own tag-1 field of 5 bytes: a 1-byte key and 4 float
        // bytes.
        protoAdapter.asRepeated().encodeWithTag(protoWriter, 1, floatPair.vertical);
        // A null horizontal is skipped by encodeWithTag.
        protoAdapter.encodeWithTag(protoWriter, 2, floatPair.horizontal);
        protoWriter.writeBytes(floatPair.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FloatPair floatPair = (FloatPair) obj;
        ProtoAdapter<Float> protoAdapter = ProtoAdapter.FLOAT;
        // Example: vertical [1.0, 2.0] with horizontal 1.5 gives 5 + 5 + 5 = 15 bytes, plus 0 when
        // there are no unknown fields.
        return protoAdapter.asRepeated().encodedSizeWithTag(1, floatPair.vertical) + protoAdapter.encodedSizeWithTag(2, floatPair.horizontal) + floatPair.unknownFields().size();
    }
}
