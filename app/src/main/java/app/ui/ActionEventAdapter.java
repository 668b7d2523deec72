/*
 * Converts ActionEvent2 to and from protobuf wire form, with field 1 as the action string and
 * field 2 as the int64 timestamp. decode fills an empty message tag by tag. encode writes both
 * fields and then the message's unknown-field bytes. encodedSize must add up the same three parts
 * so that length prefixes match what encode emits.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ActionEventAdapter extends ProtoAdapter {
    public ActionEventAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ActionEvent2.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) throws IOException {
        ActionEvent2 actionEvent = new ActionEvent2();
        // The token returned by beginMessage must be passed back to endMessage once nextTag
        // reports -1, the end of this message's bytes.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return actionEvent;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    // Unrecognised tags are read with the adapter for their wire encoding and
                    // dropped, which keeps the reader aligned on the next tag.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    // If tag 2 appears more than once, the last value read wins.
                    actionEvent.timestamp = ProtoAdapter.INT64.decode(protoReader);
                }
            } else {
                actionEvent.action = ProtoAdapter.STRING.decode(protoReader);
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        ActionEvent2 actionEvent = (ActionEvent2) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, actionEvent.action);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, actionEvent.timestamp);
        protoWriter.writeBytes(actionEvent.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        ActionEvent2 actionEvent = (ActionEvent2) obj;
        return ProtoAdapter.STRING.encodedSizeWithTag(1, actionEvent.action) + ProtoAdapter.INT64.encodedSizeWithTag(2, actionEvent.timestamp) + actionEvent.unknownFields().size();
    }
}
