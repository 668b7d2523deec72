/*
 * Immutable protobuf message wrapping one required 64-bit related_user id plus unknown fields,
 * encoded by RelatedUserAdapter. It can be edited through newBuilder. Equality and hashing depend
 * on the id and the unknown fields, while the text form shows only the id.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class RelatedUserMessage extends Message<RelatedUserMessage, RelatedUserBuilder> {
    /**
     * Assigned in the static block and handed to the superclass by both constructors.
     */
    public static final ProtoAdapter<RelatedUserMessage> ADAPTER;
    public static final Long DEFAULT_RELATED_USER = 0L;
    public static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long related_user;

    static {
        RelatedUserAdapter relatedUserAdapter = new RelatedUserAdapter();
        ADAPTER = relatedUserAdapter;
    }

    public RelatedUserMessage(Long l) {
        this(l, ByteString.EMPTY);
    }

    public RelatedUserMessage(Long l, ByteString byteString) {
        super(ADAPTER, byteString);
        this.related_user = l;
    }

    @Override 
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RelatedUserMessage)) {
            return false;
        }
        RelatedUserMessage relatedUserMessage = (RelatedUserMessage) obj;
        // Long.equals compares values, so two messages with the same id and unknown fields are
        // equal even when their Long objects differ.
        return unknownFields().equals(relatedUserMessage.unknownFields()) && this.related_user.equals(relatedUserMessage.related_user);
    }

    @Override 
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // For example, an unknown-field hash h and id 5 give h*37+5, since Long.hashCode of 5 is
        // 5.
        int hashCode = (unknownFields().hashCode() * 37) + this.related_user.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public RelatedUserBuilder newBuilder() {
        RelatedUserBuilder relatedUserBuilder = new RelatedUserBuilder();
        relatedUserBuilder.related_user = this.related_user;
        relatedUserBuilder.addUnknownFields(unknownFields());
        return relatedUserBuilder;
    }

    @Override 
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", related_user=");
        sb.append(this.related_user);
        // Replaces the leading ", " with a fixed label and brace, so the result is that label,
        // then related_user= and the id, then a closing brace.
        sb.replace(0, 2, "FuncParamsX1d1a45f69e51d6e6{");
        sb.append('}');
        return sb.toString();
    }
}
