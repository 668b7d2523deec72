/*
 * Immutable Wire protobuf message that carries one required core-properties value at tag 1, plus
 * unrecognised fields as raw bytes. CorePropertiesMessageAdapter, held in ADAPTER, handles bytes,
 * and CorePropertiesMessageBuilder enforces that the value is present. newBuilder copies both
 * parts back into a builder for modification. equals and hashCode combine the unknown bytes with
 * the nested value.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class CorePropertiesMessage extends Message<CorePropertiesMessage, CorePropertiesMessageBuilder> {
    /**
     * Handed to the superclass by each instance so Wire's encode calls on the message use this
     * adapter.
     */
    public static final ProtoAdapter<CorePropertiesMessage> ADAPTER = new CorePropertiesMessageAdapter();
    public static final long serialVersionUID = 0;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicCoreProperties#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final LinkMicCoreProperties2 core_properties;

    public CorePropertiesMessage(LinkMicCoreProperties2 linkMicCoreProperties2) {
        // Defaults to no unknown fields. Nothing here rejects null, so a null value would break
        // equals and hashCode later.
        this(linkMicCoreProperties2, ByteString.EMPTY);
    }

    public CorePropertiesMessage(LinkMicCoreProperties2 linkMicCoreProperties2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.core_properties = linkMicCoreProperties2;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CorePropertiesMessage)) {
            return false;
        }
        CorePropertiesMessage corePropertiesMessage = (CorePropertiesMessage) obj;
        // Relies on core_properties being non-null, which holds for messages built through the
        // builder.
        return unknownFields().equals(corePropertiesMessage.unknownFields()) && this.core_properties.equals(corePropertiesMessage.core_properties);
    }

    public final int hashCode() {
        // A cached value of 0 is treated as "not computed", so the hash is rebuilt on each call
        // whenever it genuinely equals 0.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Example: an unknown-field hash of 3 and a properties hash of 10 give 3 * 37 + 10 = 121.
        int hashCode2 = (unknownFields().hashCode() * 37) + this.core_properties.hashCode();
        this.hashCode = hashCode2;
        return hashCode2;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", core_properties=");
        sb.append(this.core_properties);
        // The first two characters, ", ", become a fixed prefix followed by "{", and a closing
        // brace is appended next.
        sb.replace(0, 2, "FuncParamsXf77d7dbdb907db6d{");
        sb.append('}');
        return sb.toString();
    }

    public final CorePropertiesMessageBuilder newBuilder() {
        CorePropertiesMessageBuilder corePropertiesMessageBuilder = new CorePropertiesMessageBuilder();
        corePropertiesMessageBuilder.coreProperties = this.core_properties;
        // Carries the unknown fields into the builder so rebuilding loses nothing.
        corePropertiesMessageBuilder.addUnknownFields(unknownFields());
        return corePropertiesMessageBuilder;
    }
}
