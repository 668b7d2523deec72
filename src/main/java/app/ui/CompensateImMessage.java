/*
 * Immutable protobuf message that pairs a required enum-typed compensation kind (tag 1) with a
 * required opaque byte payload (tag 2), plus any unknown fields kept from decoding.
 * CompensateImMessageAdapter writes and parses it, and CompensateImMessageBuilder assembles
 * instances. newBuilder copies the fields back into a builder so that a modified copy can be
 * built. Equality, hashing and toString all cover both fields, and equality and hashing also
 * include the unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class CompensateImMessage extends Message<CompensateImMessage, CompensateImMessageBuilder> {
    public static final long serialVersionUID = 0;
    /**
     * Each constructor passes this adapter instance to the Message superclass, and encoding and
     * decoding go through it.
     */
    public static final ProtoAdapter<CompensateImMessage> ADAPTER = new CompensateImMessageAdapter();
    public static final CompensateImType DEFAULT_COMPENSATE_TYPE = CompensateImType.VAR_LINK_MIC_COMPENSATE_IM_TYPE_INVITE;
    public static final ByteString DEFAULT_MESSAGE = ByteString.EMPTY;

    @WireField(adapter = "link_mic_sdk.proto.LinkMicCompensateImType#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final CompensateImType compensate_type;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", label = WireField.Label.REQUIRED, tag = 2)
    public final ByteString message;

    /**
     * Convenience constructor for messages created in code, carrying no unknown fields. Neither
     * constructor checks for null, yet equals and hashCode call methods on both fields, so callers
     * must pass non-null values, as the builder enforces.
     */
    public CompensateImMessage(CompensateImType compensateType, ByteString message2) {
        this(compensateType, message2, ByteString.EMPTY);
    }

    public CompensateImMessage(CompensateImType compensate_type2, ByteString message2, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.compensate_type = compensate_type2;
        this.message = message2;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CompensateImMessage)) {
            return false;
        }
        CompensateImMessage that = (CompensateImMessage) other;
        // Unknown fields take part here, so two messages with the same type and payload but
        // different retained unknown bytes are not equal.
        return unknownFields().equals(that.unknownFields()) && this.compensate_type.equals(that.compensate_type) && this.message.equals(that.message);
    }

    @Override
    public int hashCode() {
        // Zero means the hash is not yet computed, and the result is cached in the inherited
        // field. With unknown-fields hash 1, type hash 2 and payload hash 3, the result is
        // (1*37+2)*37+3 = 1446. A result of exactly 0 is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode2 = unknownFields().hashCode();
        int hashCode3 = this.compensate_type.hashCode();
        int result = (((hashCode2 * 37) + hashCode3) * 37) + this.message.hashCode();
        this.hashCode = result;
        return result;
    }

    @Override
    public CompensateImMessageBuilder newBuilder() {
        CompensateImMessageBuilder builder = new CompensateImMessageBuilder();
        builder.compensateType = this.compensate_type;
        builder.message = this.message;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", compensate_type=");
        builder.append(this.compensate_type);
        builder.append(", message=");
        builder.append(this.message);
        // Every field is appended with a leading ", ", so replacing the first two characters swaps
        // that separator for the opening prefix.
        builder.replace(0, 2, "FuncParamsX2b35f3242aaa4d03{");
        builder.append('}');
        return builder.toString();
    }
}
