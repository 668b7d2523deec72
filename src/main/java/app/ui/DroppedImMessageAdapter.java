/*
 * Encodes and decodes DroppedImMessage as a length-delimited protobuf message. decode routes tag 1
 * to the model adapter and keeps every other tag as an unknown field, then calls build, which
 * fails if tag 1 never appeared. encode and encodedSize handle the same two parts in the same
 * order and must change together. redact redacts the model and clears unknown fields.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class DroppedImMessageAdapter extends ProtoAdapter {
    public DroppedImMessageAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, DroppedImMessage.class);
    }

    public DroppedImMessage decode(ProtoReader protoReader) throws IOException {
        DroppedImMessageBuilder droppedImMessageBuilder = new DroppedImMessageBuilder();
        // The token from beginMessage must be passed to endMessage when reading stops.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 ends the loop once this message's bytes are consumed.
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                // Unrecognised tags are decoded with the raw adapter for their encoding and kept
                // for re-encoding.
                droppedImMessageBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // When tag 1 repeats, the last occurrence is kept.
                droppedImMessageBuilder.imModel = (LinkMicDroppedImModel2) LinkMicDroppedImModel2.ADAPTER.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return droppedImMessageBuilder.build();
    }

    public void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        DroppedImMessage droppedImMessage = (DroppedImMessage) obj;
        LinkMicDroppedImModel2.ADAPTER.encodeWithTag(protoWriter, 1, droppedImMessage.im_model);
        // Unknown bytes are appended after the model, matching the size computed below.
        protoWriter.writeBytes(droppedImMessage.unknownFields());
    }

    public int encodedSize(Object obj) {
        DroppedImMessage droppedImMessage = (DroppedImMessage) obj;
        return LinkMicDroppedImModel2.ADAPTER.encodedSizeWithTag(1, droppedImMessage.im_model) + droppedImMessage.unknownFields().size();
    }

    public Object redact(Object obj) {
        DroppedImMessageBuilder newBuilder = ((DroppedImMessage) obj).newBuilder();
        newBuilder.imModel = (LinkMicDroppedImModel2) LinkMicDroppedImModel2.ADAPTER.redact(newBuilder.imModel);
        // The redacted copy carries no unknown fields at all.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
