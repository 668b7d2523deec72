/*
 * Protobuf codec for the state-change event message. Tag 1 is an int64 change type and tag 2 a
 * nested state model handled by that model's own adapter. Other tags are kept as unknown fields.
 * Redaction goes one level deeper than in the online-state adapter, because it also redacts the
 * nested model.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicStateChangeEventAdapter extends ProtoAdapter {
    public LinkMicStateChangeEventAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicStateChangeEvent.class);
    }

    @Override
    public final int encodedSize(Object o) {
        LinkMicStateChangeEvent value = (LinkMicStateChangeEvent) o;
        // The size must match encode byte for byte: the int64 varint with its tag, the
        // length-prefixed nested model with its tag, and the raw unknown bytes.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, value.change_state_type)
                + LinkMicStateModel2.ADAPTER.encodedSizeWithTag(2, value.state_model)
                + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, Object o) throws IOException {
        LinkMicStateChangeEvent value = (LinkMicStateChangeEvent) o;
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.change_state_type);
        LinkMicStateModel2.ADAPTER.encodeWithTag(writer, 2, value.state_model);
        // Unknown bytes are written last and verbatim, keeping fields from a newer schema across a
        // round trip.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        LinkMicStateChangeEventBuilder builder = new LinkMicStateChangeEventBuilder();
        long token = reader.beginMessage();
        // The outer loop body runs only once: the inner loop consumes every tag until nextTag
        // returns -1, and then the method returns.
        while(true) {
            int tag;
            while((tag = reader.nextTag()) != -1) {
                switch(tag) {
                    case 1:
                        builder.change_state_type = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 2:
                        // Delegates to the model's adapter, which reads the length-prefixed nested
                        // message; if tag 2 appears more than once, the last value wins.
                        builder.state_model = LinkMicStateModel2.ADAPTER.decode(reader);
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Unrecognized tags are decoded raw with their own wire encoding and kept,
                        // so nothing is lost.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }

            reader.endMessage(token);
            return builder.build();
        }
    }

    @Override
    public final Object redact(Object o) {
        LinkMicStateChangeEventBuilder result = ((LinkMicStateChangeEvent) o).newBuilder();
        // Redacts the nested model through its own adapter before dropping this level's unknown
        // bytes, so redaction reaches inside the model too.
        result.state_model = LinkMicStateModel2.ADAPTER.redact(result.state_model);
        result.clearUnknownFields();
        return result.build();
    }
}
