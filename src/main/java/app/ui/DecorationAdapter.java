/*
 * Serializes and parses Decoration in protobuf wire format with Wire. encode writes tags 1–4,
 * passing nested messages to their own static adapters, and then appends the unknown-field bytes.
 * encodedSize sums the same four tags plus those bytes, so the two methods must change together.
 * decode fills a fresh Decoration tag by tag.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class DecorationAdapter extends ProtoAdapter<Decoration> {
    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Decoration decoration) throws IOException {
        Decoration decoration2 = decoration;
        // A null field produces no bytes, because Wire's encodeWithTag skips null values.
        PlaybackTiming.ADAPTER.encodeWithTag(protoWriter, 1, decoration2.animation);
        ColorScheme.ADAPTER.encodeWithTag(protoWriter, 2, decoration2.color);
        Transform2.ADAPTER.encodeWithTag(protoWriter, 3, decoration2.shape);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 4, decoration2.type);
        protoWriter.writeBytes(decoration2.unknownFields());
    }

    public DecorationAdapter() {
        // LENGTH_DELIMITED makes a nested Decoration be written as a length-prefixed payload.
        super(FieldEncoding.LENGTH_DELIMITED, Decoration.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Decoration decode(ProtoReader protoReader) throws IOException {
        Decoration decoration = new Decoration();
        // beginMessage returns a token that endMessage needs to close the message. nextTag yields
        // -1 once the message's bytes are used up.
        long length = protoReader.beginMessage();
        while (true) {
            int tag = protoReader.nextTag();
            if (tag != -1) {
                switch (tag) {
                    case 1:
                        decoration.animation = PlaybackTiming.ADAPTER.decode(protoReader);
                        break;
                    case 2:
                        decoration.color = ColorScheme.ADAPTER.decode(protoReader);
                        break;
                    case 3:
                        decoration.shape = Transform2.ADAPTER.decode(protoReader);
                        break;
                    case 4:
                        decoration.type = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    default:
                        // Unrecognized tags are read with the raw adapter for their wire encoding
                        // so the reader moves past them, and the value is dropped.
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                        break;
                }
            } else {
                protoReader.endMessage(length);
                return decoration;
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Decoration decoration) {
        Decoration decoration2 = decoration;
        // Example: with only type = 5 set, tag 4 costs one key byte plus one varint byte, so the
        // size is 2.
        return PlaybackTiming.ADAPTER.encodedSizeWithTag(1, decoration2.animation) + ColorScheme.ADAPTER.encodedSizeWithTag(2, decoration2.color) + Transform2.ADAPTER.encodedSizeWithTag(3, decoration2.shape) + ProtoAdapter.INT32.encodedSizeWithTag(4, decoration2.type) + decoration2.unknownFields().size();
    }
}
