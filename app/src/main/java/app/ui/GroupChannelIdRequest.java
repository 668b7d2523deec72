/*
 * Immutable Wire protobuf message holding one required signed 64-bit id under tag 1, plus any
 * unrecognized fields kept as raw bytes. The static ADAPTER, a GroupChannelIdRequestAdapter,
 * converts between bytes and instances. newBuilder passes the id and unknown bytes to a
 * GroupChannelIdRequestBuilder, whose build checks again that the id is present. Equality and
 * hashing cover both the id and the unknown bytes, so two messages with the same id but different
 * extra fields are not equal.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class GroupChannelIdRequest extends Message<GroupChannelIdRequest, GroupChannelIdRequestBuilder> {
    public static final long serialVersionUID = 0;
    public static final ProtoAdapter<GroupChannelIdRequest> ADAPTER = new GroupChannelIdRequestAdapter();
    /**
     * Zero default exposed to callers; build does not fall back to it, so a message without tag 1
     * still fails.
     */
    public static final Long DEFAULT_GROUP_CHANNEL_ID = 0L;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long group_channel_id;

    public GroupChannelIdRequest(Long group_channel_id) {
        // Starts with no unknown fields, as for a message built locally rather than decoded.
        this(group_channel_id, ByteString.EMPTY);
    }

    public GroupChannelIdRequest(Long group_channel_id, ByteString string) {
        super(ADAPTER, string);
        this.group_channel_id = group_channel_id;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GroupChannelIdRequest)) return false;
        GroupChannelIdRequest other = (GroupChannelIdRequest) obj;
        return this.unknownFields().equals(other.unknownFields()) && this.group_channel_id.equals(other.group_channel_id);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
        // hash that really is 0 is therefore recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            // Example: an unknown-field hash of 1 and an id of 5 give 1*37 + 5 = 42.
            result = this.unknownFields().hashCode() * 37 + this.group_channel_id.hashCode();
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public GroupChannelIdRequestBuilder newBuilder() {
        GroupChannelIdRequestBuilder builder = new GroupChannelIdRequestBuilder();
        builder.group_channel_id = this.group_channel_id;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", group_channel_id=");
        builder.append(this.group_channel_id);
        // Replaces the leading ", " with a fixed prefix, so id 5 prints as that prefix followed by
        // group_channel_id=5}.
        builder.replace(0, 2, "FuncParamsX2f59697e0094f58c{");
        builder.append('}');
        return builder.toString();
    }
}
