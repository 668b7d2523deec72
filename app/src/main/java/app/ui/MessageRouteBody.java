/*
 * Immutable protobuf message with two required fields, a string message_method at tag 1 and a
 * 64-bit message_handler at tag 2. MessageRouteBodyBuilder checks both before creating an
 * instance, and MessageRouteBodyAdapter, kept in ADAPTER, handles the wire form. Unknown fields
 * picked up during decoding are kept with the message and take part in equality, hashing and
 * re-encoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class MessageRouteBody extends Message<MessageRouteBody, MessageRouteBodyBuilder> {
    public static final ProtoAdapter<MessageRouteBody> ADAPTER = new MessageRouteBodyAdapter();
    /**
     * Holds the declared default of 0, but build and decode never substitute it, so a missing
     * handler still makes build fail.
     */
    public static final Long DEFAULT_MESSAGE_HANDLER = 0L;
    public static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 2)
    public final Long message_handler;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String message_method;

    public MessageRouteBody(String messageMethod, Long messageHandler) {
        this(messageMethod, messageHandler, ByteString.EMPTY);
    }

    public MessageRouteBody(String messageMethod, Long messageHandler, ByteString byteString) {
        super(ADAPTER, byteString);
        this.message_method = messageMethod;
        this.message_handler = messageHandler;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MessageRouteBody)) {
            return false;
        }
        MessageRouteBody messageRouteBody = (MessageRouteBody) obj;
        // Both fields are dereferenced directly, so this relies on the non-null values that
        // build() guarantees.
        return unknownFields().equals(messageRouteBody.unknownFields()) && this.message_method.equals(messageRouteBody.message_method) && this.message_handler.equals(messageRouteBody.message_handler);
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Chains the hashes as (U*37 + M)*37 + H in int arithmetic; a Long such as 5 hashes to 5,
        // and overflow wraps without error.
        int hashCode = (((unknownFields().hashCode() * 37) + this.message_method.hashCode()) * 37) + this.message_handler.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public MessageRouteBodyBuilder newBuilder() {
        MessageRouteBodyBuilder messageRouteBodyBuilder = new MessageRouteBodyBuilder();
        messageRouteBodyBuilder.message_method = this.message_method;
        messageRouteBodyBuilder.message_handler = this.message_handler;
        messageRouteBodyBuilder.addUnknownFields(unknownFields());
        return messageRouteBodyBuilder;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", message_method=");
        sb.append(this.message_method);
        sb.append(", message_handler=");
        sb.append(this.message_handler);
        // Method "open" with handler 7 prints as the prefix followed by message_method=open,
        // message_handler=7}, once the leading ", " is replaced.
        return sb.replace(0, 2, "FuncParamsXbe67fbe9dc7d218b{").append('}').toString();
    }
}
