/*
 * Immutable protobuf message carrying one required reason string plus any unknown fields, with
 * ReasonAdapter as its codec. newBuilder hands the values to a ReasonMessageBuilder for changes.
 * equals and hashCode use reason together with the unknown fields, and toString prints only
 * reason.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class ReasonMessage extends Message<ReasonMessage, ReasonMessageBuilder> {
    /**
     * Set once in the static block before any instance exists, and passed to the superclass
     * constructor of each instance.
     */
    public static final ProtoAdapter<ReasonMessage> ADAPTER;
    public static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String reason;

    static {
        ReasonAdapter reasonAdapter = new ReasonAdapter();
        ADAPTER = reasonAdapter;
    }

    public ReasonMessage(String str) {
        // Uses an empty ByteString as the unknown fields when none were read.
        this(str, ByteString.EMPTY);
    }

    public ReasonMessage(String str, ByteString byteString) {
        super(ADAPTER, byteString);
        this.reason = str;
    }

    @Override 
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReasonMessage)) {
            return false;
        }
        ReasonMessage reasonMessage = (ReasonMessage) obj;
        return unknownFields().equals(reasonMessage.unknownFields()) && this.reason.equals(reasonMessage.reason);
    }

    @Override 
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // The result is cached in hashCode after the first computation; a result of 0 cannot be
        // cached and is recomputed each time.
        int hashCode = (unknownFields().hashCode() * 37) + this.reason.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public ReasonMessageBuilder newBuilder() {
        ReasonMessageBuilder reasonMessageBuilder = new ReasonMessageBuilder();
        reasonMessageBuilder.reason = this.reason;
        reasonMessageBuilder.addUnknownFields(unknownFields());
        return reasonMessageBuilder;
    }

    @Override 
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", reason=");
        sb.append(this.reason);
        // Swaps the leading ", " of the only appended part for a fixed label and an opening brace.
        sb.replace(0, 2, "FuncParamsX230b23e8c8be1b4b{");
        sb.append('}');
        return sb.toString();
    }
}
