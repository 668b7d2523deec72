/*
 * Holds one required string, message, at tag 1, plus preserved unknown fields, as an immutable
 * protobuf message. FuncParamsMessageAdapter reads and writes it. newBuilder and
 * FuncParamsMessageBuilder produce changed copies, and build() rejects a null message.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class FuncParamsMessage extends Message<FuncParamsMessage, FuncParamsMessageBuilder> {
    public static final ProtoAdapter<FuncParamsMessage> ADAPTER = new FuncParamsMessageAdapter();
    public static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String message;

    public FuncParamsMessage(String message) {
        this(message, ByteString.EMPTY);
    }

    public FuncParamsMessage(String message, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.message = message;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FuncParamsMessage)) {
            return false;
        }
        FuncParamsMessage o = (FuncParamsMessage) other;
        // Preserved unknown fields take part in equality. The check calls equals on this.message,
        // which relies on the field being non-null.
        if (!unknownFields().equals(o.unknownFields()) || !this.message.equals(o.message)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // With an unknown-field hash of 3 and a message hash of 4, the result is 3 * 37 + 4 = 115.
        // It is cached in the inherited hashCode field, where 0 means "not computed".
        int hashCode = (unknownFields().hashCode() * 37) + this.message.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    public final FuncParamsMessageBuilder newBuilder() {
        FuncParamsMessageBuilder builder = new FuncParamsMessageBuilder();
        builder.message = this.message;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // For message "hi" the buffer holds ", message=hi". The leading two characters are then
        // replaced and '}' is appended.
        sb.append(", message=");
        sb.append(this.message);
        // Replace the leading ", " with the type name.
        sb.replace(0, 2, "FuncParamsXe3f0e523826124da{");
        sb.append('}');
        return sb.toString();
    }
}
