/*
 * Converts ActionGroup to and from protobuf wire format. decode sets type from tag 1, appends one
 * Action2 per tag-2 field through Action2.ADAPTER and skips other tags. On -1 it ends the message
 * and returns the group. encode writes type, then every action under tag 2, then the unknown-field
 * bytes, and encodedSize adds up the same three parts.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ActionGroupAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        ActionGroup actionGroup = new ActionGroup();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag == 1) {
                    actionGroup.type = ProtoAdapter.INT32.decode(protoReader);
                } else if (nextTag != 2) {
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    // Repeated field: each occurrence appends one element, so the list keeps wire
                    // order.
                    actionGroup.actions.add(Action2.ADAPTER.decode(protoReader));
                }
            } else {
                protoReader.endMessage(beginMessage);
                return actionGroup;
            }
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        ActionGroup actionGroup = (ActionGroup) obj;
        // Each action is sized as its own tag-2 field with a length prefix, so two actions of 3
        // bytes each add 2 × (1 + 1 + 3) = 10.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, actionGroup.type) + Action2.ADAPTER.asRepeated().encodedSizeWithTag(2, actionGroup.actions) + actionGroup.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        ActionGroup actionGroup = (ActionGroup) obj;
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, actionGroup.type);
        // asRepeated writes each action as a separate tag-2 field, and an empty list writes
        // nothing.
        Action2.ADAPTER.asRepeated().encodeWithTag(protoWriter, 2, actionGroup.actions);
        protoWriter.writeBytes(actionGroup.unknownFields());
    }

    public ActionGroupAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ActionGroup.class);
    }
}
