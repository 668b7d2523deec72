/*
 * Immutable Wire message with one required 64-bit priority in field 1 plus any unread wire fields.
 * PriorityMessageAdapter encodes it as an INT64 varint, and PriorityMessageBuilder checks that
 * priority is set.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class PriorityMessage extends Message<PriorityMessage, PriorityMessageBuilder> {
    public static final long serialVersionUID = 0L;
    public static final ProtoAdapter<PriorityMessage> ADAPTER = new PriorityMessageAdapter();
    /**
     * Zero value declared for priority. The builder does not fall back to it, so an unset priority
     * still fails build.
     */
    public static final Long DEFAULT_PRIORITY = 0L;
    /**
     * A boxed Long lets "unset" be null, but equals and hashCode call methods on it and assume it
     * is present.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long priority;

    public PriorityMessage(Long priority) {
        this(priority, ByteString.EMPTY);
    }

    public PriorityMessage(Long priority, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.priority = priority;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PriorityMessage)) {
            return false;
        }
        PriorityMessage other = (PriorityMessage) o;
        return unknownFields().equals(other.unknownFields()) && priority.equals(other.priority);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // Example: with unknown-fields hash h and priority 5, the result is h*37 + 5, since a
            // Long's hash of a small non-negative value is that value.
            hashCode = unknownFields().hashCode() * 37 + priority.hashCode();
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    @Override
    public PriorityMessageBuilder newBuilder() {
        PriorityMessageBuilder builder = new PriorityMessageBuilder();
        builder.priority = priority;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // A priority of 7 prints as the name followed by "{priority=7}".
        builder.append(", priority=");
        builder.append(priority);
        // Replaces the leading ", " with the message name
        builder.replace(0, 2, "FuncParamsX280eb091274a5c22{");
        return builder.append('}').toString();
    }
}
