/*
 * Immutable Wire protobuf message wrapping one required nested model at tag 1, plus unrecognised
 * fields as raw bytes. ImMessageAdapter, stored in ADAPTER, converts to and from bytes, and
 * ImMessageBuilder requires the model before building. newBuilder copies the message back into a
 * builder. equals and hashCode use the model and the unknown bytes together.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class ImMessage extends Message<ImMessage, ImMessageBuilder> {
    /**
     * Each instance registers this adapter with the superclass for message-level encoding.
     */
    public static final ProtoAdapter<ImMessage> ADAPTER = new ImMessageAdapter();
    public static final long serialVersionUID = 0;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicImModel#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final LinkMicImModel2 im_model;

    public ImMessage(LinkMicImModel2 linkMicImModel2) {
        // Starts with no unknown fields and does no null check on the model.
        this(linkMicImModel2, ByteString.EMPTY);
    }

    public ImMessage(LinkMicImModel2 linkMicImModel2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.im_model = linkMicImModel2;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImMessage)) {
            return false;
        }
        ImMessage imMessage = (ImMessage) obj;
        // Assumes a non-null im_model, as the builder ensures.
        return unknownFields().equals(imMessage.unknownFields()) && this.im_model.equals(imMessage.im_model);
    }

    public final int hashCode() {
        // 0 means the hash has not been computed, so a true hash of 0 is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Example: an unknown-field hash of 2 and a model hash of 7 give 2 * 37 + 7 = 81.
        int hashCode2 = (unknownFields().hashCode() * 37) + this.im_model.hashCode();
        this.hashCode = hashCode2;
        return hashCode2;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", im_model=");
        sb.append(this.im_model);
        // Swaps the leading ", " for a fixed prefix and "{".
        sb.replace(0, 2, "FuncParamsX1835d34e8c22d099{");
        sb.append('}');
        return sb.toString();
    }

    public final ImMessageBuilder newBuilder() {
        ImMessageBuilder imMessageBuilder = new ImMessageBuilder();
        imMessageBuilder.imModel = this.im_model;
        // Keeps unknown fields so rebuilding preserves them.
        imMessageBuilder.addUnknownFields(unknownFields());
        return imMessageBuilder;
    }
}
