/*
 * Immutable Wire protobuf message holding one required nested model at tag 1, together with
 * unrecognised fields as raw bytes. DroppedImMessageAdapter, in ADAPTER, does the byte conversion,
 * and DroppedImMessageBuilder makes sure the model is set before construction. newBuilder reverses
 * this so a copy can be edited. Equality and hashing use both the model and the unknown bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class DroppedImMessage extends Message<DroppedImMessage, DroppedImMessageBuilder> {
    /**
     * Passed to the superclass by each instance so message-level encoding goes through
     * DroppedImMessageAdapter.
     */
    public static final ProtoAdapter<DroppedImMessage> ADAPTER = new DroppedImMessageAdapter();
    public static final long serialVersionUID = 0;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicDroppedImModel#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final LinkMicDroppedImModel2 im_model;

    public DroppedImMessage(LinkMicDroppedImModel2 linkMicDroppedImModel2) {
        // Uses an empty unknown-field set. The model is not null-checked here.
        this(linkMicDroppedImModel2, ByteString.EMPTY);
    }

    public DroppedImMessage(LinkMicDroppedImModel2 linkMicDroppedImModel2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.im_model = linkMicDroppedImModel2;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DroppedImMessage)) {
            return false;
        }
        DroppedImMessage droppedImMessage = (DroppedImMessage) obj;
        // im_model must be non-null, as the builder ensures, or this comparison throws.
        return unknownFields().equals(droppedImMessage.unknownFields()) && this.im_model.equals(droppedImMessage.im_model);
    }

    public final int hashCode() {
        // Returns the cached hash unless it is 0, which means not yet computed.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Example: an unknown-field hash of 1 and a model hash of 4 give 1 * 37 + 4 = 41.
        int hashCode2 = (unknownFields().hashCode() * 37) + this.im_model.hashCode();
        this.hashCode = hashCode2;
        return hashCode2;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", im_model=");
        sb.append(this.im_model);
        // Turns the leading ", " into a fixed prefix plus "{".
        sb.replace(0, 2, "FuncParamsX2e0a981da3a71f5e{");
        sb.append('}');
        return sb.toString();
    }

    public final DroppedImMessageBuilder newBuilder() {
        DroppedImMessageBuilder droppedImMessageBuilder = new DroppedImMessageBuilder();
        droppedImMessageBuilder.imModel = this.im_model;
        // Unknown fields travel with the copy so a rebuilt message keeps them.
        droppedImMessageBuilder.addUnknownFields(unknownFields());
        return droppedImMessageBuilder;
    }
}
