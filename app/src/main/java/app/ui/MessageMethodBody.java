/*
 * Immutable protobuf message holding one required string, message_method, at field tag 1.
 * MessageMethodBodyBuilder creates instances after checking the field, and
 * MessageMethodBodyAdapter, stored in ADAPTER and given to the superclass, encodes and decodes
 * them. Unrecognised fields read from the wire stay in unknownFields, so they survive a decode and
 * re-encode round trip and affect equals and hashCode.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class MessageMethodBody extends Message<MessageMethodBody, MessageMethodBodyBuilder> {
    public static final ProtoAdapter<MessageMethodBody> ADAPTER = new MessageMethodBodyAdapter();
    public static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String message_method;

    /**
     * Creates a message with no unknown fields; the caller must supply a non-null method, because
     * equals and hashCode dereference it.
     */
    public MessageMethodBody(String message_method) {
        this(message_method, ByteString.EMPTY);
    }

    public MessageMethodBody(String message_method, ByteString byteString) {
        super(ADAPTER, byteString);
        this.message_method = message_method;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MessageMethodBody)) {
            return false;
        }
        MessageMethodBody messageMethodBody = (MessageMethodBody) obj;
        // Two messages are equal only if both the method string and the raw unknown-field bytes
        // match.
        return unknownFields().equals(messageMethodBody.unknownFields()) && this.message_method.equals(messageMethodBody.message_method);
    }

    @Override
    public int hashCode() {
        // The cached value is reused unless it is 0, which marks it as not yet computed.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Folds the unknown-field hash and the method hash with multiplier 37, for example U*37 +
        // M, with int overflow wrapping silently.
        int hashCode = (unknownFields().hashCode() * 37) + this.message_method.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public MessageMethodBodyBuilder newBuilder() {
        MessageMethodBodyBuilder messageMethodBodyBuilder = new MessageMethodBodyBuilder();
        messageMethodBodyBuilder.message_method = this.message_method;
        messageMethodBodyBuilder.addUnknownFields(unknownFields());
        return messageMethodBodyBuilder;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", message_method=");
        sb.append(this.message_method);
        // Replacing the leading ", " with the type prefix turns method "send" into the prefix
        // followed by message_method=send}.
        return sb.replace(0, 2, "FuncParamsX90d58dfa19cbe144{").append('}').toString();
    }
}
