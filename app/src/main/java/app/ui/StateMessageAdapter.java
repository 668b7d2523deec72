/*
 * Converts StateMessage to and from protobuf. encode writes state, then message, then any stored
 * unknown bytes; decode reads them back by tag. encodedSize predicts exactly what encode writes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class StateMessageAdapter extends ProtoAdapter {
    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        StateMessage stateMessage = (StateMessage) obj;
        // Fields are written in tag order; encodedSize must count the same fields plus
        // unknownFields, because nested length prefixes are sized from it.
        ProtoAdapter.INT32.encodeWithTag(writer, 1, stateMessage.state);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, stateMessage.message);
        writer.writeBytes(stateMessage.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        StateMessage stateMessage = new StateMessage();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag != -1) {
                switch (tag) {
                    case 1:
                        // If a tag repeats, the earlier value is overwritten, so the last state or
                        // message in the input wins.
                        stateMessage.state = ProtoAdapter.INT32.decode(reader);
                        break;
                    case 2:
                        stateMessage.message = ProtoAdapter.STRING.decode(reader);
                        break;
                    default:
                        // Skips fields with unknown tags.
                        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                        break;
                }
            } else {
                reader.endMessage(token);
                return stateMessage;
            }
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        StateMessage stateMessage = (StateMessage) obj;
        // State 2 and message "ok" give 1 + 1 plus 1 + 1 + 2, which is 6 bytes.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, stateMessage.state) + ProtoAdapter.STRING.encodedSizeWithTag(2, stateMessage.message) + stateMessage.unknownFields().size();
    }

    public StateMessageAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, StateMessage.class);
    }
}
