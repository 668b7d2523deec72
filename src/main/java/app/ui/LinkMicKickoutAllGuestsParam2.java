/*
 * Immutable message with two required fields, a string invoke_id and an int64 kick_out_all_reason,
 * plus the unknown bytes kept from decoding. The adapter assigned in the static block encodes it
 * and decodes it through LinkMicKickoutAllGuestsParamBuilder. newBuilder copies the fields back
 * into that builder so changed copies can be made.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicKickoutAllGuestsParam2 extends Message<LinkMicKickoutAllGuestsParam2,
        LinkMicKickoutAllGuestsParamBuilder> {
    public static final ProtoAdapter<LinkMicKickoutAllGuestsParam2> ADAPTER;
    /**
     * Set to 0 in the static block.
     */
    public static final Long DEFAULT_KICK_OUT_ALL_REASON;
    public static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String invoke_id;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long kick_out_all_reason;

    /**
     * Uses empty unknown fields, for messages created in code rather than decoded.
     */
    public LinkMicKickoutAllGuestsParam2(String invoke_id, Long kick_out_all_reason) {
        this(invoke_id, kick_out_all_reason, ByteString.EMPTY);
    }

    public LinkMicKickoutAllGuestsParam2(String invoke_id, Long kick_out_all_reason, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.invoke_id = invoke_id;
        this.kick_out_all_reason = kick_out_all_reason;
    }

    public int hashCode() {
        // A cached value of 0 means the hash has not been computed yet, so the work below runs
        // only on the first call or when the real hash is 0.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        result = this.unknownFields().hashCode();
        // Multiplying by 37 before adding each field makes the hash depend on field order. Both
        // fields must be non-null, or this throws.
        result = result * 37 + this.invoke_id.hashCode();
        result = result * 37 + this.kick_out_all_reason.hashCode();
        this.hashCode = result;
        return result;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof LinkMicKickoutAllGuestsParam2)) {
            return false;
        } else {
            LinkMicKickoutAllGuestsParam2 o = (LinkMicKickoutAllGuestsParam2)other;
            // Unknown fields take part in equality. Two messages with the same invoke_id and
            // reason but different retained extra bytes are not equal.
            return this.unknownFields().equals(o.unknownFields()) && this.invoke_id.equals(o.invoke_id) && this.kick_out_all_reason.equals(o.kick_out_all_reason);
        }
    }

    public LinkMicKickoutAllGuestsParamBuilder newBuilder() {
        LinkMicKickoutAllGuestsParamBuilder builder = new LinkMicKickoutAllGuestsParamBuilder();
        builder.invokeId = this.invoke_id;
        builder.kickOutAllReason = this.kick_out_all_reason;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", invoke_id=");
        builder.append(this.invoke_id);
        builder.append(", kick_out_all_reason=");
        builder.append(this.kick_out_all_reason);
        // For invoke_id "a" and reason 3, this yields LinkMicKickoutAllGuestsParam{invoke_id=a,
        // kick_out_all_reason=3}.
        builder.replace(0, 2, "LinkMicKickoutAllGuestsParam{");
        builder.append('}');
        return builder.toString();
    }

    static {
        ADAPTER = new LinkMicKickoutAllGuestsParamAdapter();
        DEFAULT_KICK_OUT_ALL_REASON = 0L;
    }
}
