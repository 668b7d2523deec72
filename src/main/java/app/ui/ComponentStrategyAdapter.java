/*
 * Converts ComponentStrategy2 to and from protobuf wire format. decode assigns tag 1 to
 * component_key and tag 2 to show_strategy, consumes any other tag, and stops when nextTag returns
 * -1. encode writes tag 1, then tag 2, then the message's unknown-field bytes, and encodedSize
 * sums the same three parts.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ComponentStrategyAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        ComponentStrategy2 componentStrategy2 = new ComponentStrategy2();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                componentStrategy2.component_key = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 2) {
                // Unrecognised tags are consumed by the adapter for their wire encoding so that
                // the reader stays aligned.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                // If tag 2 repeats, the last value read wins.
                componentStrategy2.show_strategy = ProtoAdapter.INT32.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return componentStrategy2;
    }

    @Override
    public final int encodedSize(Object obj) {
        ComponentStrategy2 componentStrategy2 = (ComponentStrategy2) obj;
        // Example: a two-character key and show_strategy 1 give 4 + 2 = 6 bytes, and null fields
        // add 0.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, componentStrategy2.component_key) + ProtoAdapter.INT32.encodedSizeWithTag(2, componentStrategy2.show_strategy) + componentStrategy2.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        ComponentStrategy2 componentStrategy2 = (ComponentStrategy2) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, componentStrategy2.component_key);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, componentStrategy2.show_strategy);
        protoWriter.writeBytes(componentStrategy2.unknownFields());
    }

    public ComponentStrategyAdapter() {
        // LENGTH_DELIMITED tells Wire to write this message with a length prefix when it is nested
        // in another message.
        super(FieldEncoding.LENGTH_DELIMITED, ComponentStrategy2.class);
    }
}
