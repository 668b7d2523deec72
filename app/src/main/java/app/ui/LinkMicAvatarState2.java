/*
 * Holds a single required 64-bit avatar id as an immutable Wire protobuf message, together with
 * any unrecognised fields carried over from decoding. LinkMicAvatarStateAdapter reads and writes
 * it as bytes. LinkMicAvatarStateBuilder assembles instances and rejects a missing id. newBuilder
 * copies an instance back into a builder so it can be changed.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicAvatarState2 extends Message<LinkMicAvatarState2, LinkMicAvatarStateBuilder> {
    public static final long serialVersionUID = 0L;
    /**
     * Every constructor passes this shared adapter to the superclass, so each instance serialises
     * through it.
     */
    public static final ProtoAdapter<LinkMicAvatarState2> ADAPTER = new LinkMicAvatarStateAdapter();
    public static final Long DEFAULT_AVATAR_ID = 0L;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long avatar_id;

    public LinkMicAvatarState2(Long avatar_id) {
        this(avatar_id, ByteString.EMPTY);
    }

    public LinkMicAvatarState2(Long avatar_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.avatar_id = avatar_id;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof LinkMicAvatarState2)) {
            return false;
        } else {
            LinkMicAvatarState2 o = (LinkMicAvatarState2)other;
            // Unknown fields are compared first, so two messages with the same id but different
            // preserved extra bytes are not equal.
            return !this.unknownFields().equals(o.unknownFields()) ? false : this.avatar_id.equals(o.avatar_id);
        }
    }

    public int hashCode() {
        // Reuses the hash cached in the inherited field, where zero means not yet computed.
        // Example: with an unknown-field hash r and avatar_id 5, the result is r * 37 + 5.
        int result = hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.avatar_id.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public LinkMicAvatarStateBuilder newBuilder() {
        LinkMicAvatarStateBuilder builder = new LinkMicAvatarStateBuilder();
        builder.avatarId = this.avatar_id;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", avatar_id=").append(this.avatar_id);
        // Swaps the leading ", " for the label, so id 7 prints as LinkMicAvatarState{avatar_id=7}.
        builder.replace(0, 2, "LinkMicAvatarState{");
        builder.append('}');
        return builder.toString();
    }
}
