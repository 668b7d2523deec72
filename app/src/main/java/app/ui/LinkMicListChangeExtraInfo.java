/*
 * Immutable Wire message with three required fields (two 64-bit integers and a double) plus
 * optional bytes under tag 4. LinkMicListChangeExtraInfoBuilder makes it and enforces the required
 * fields, while LinkMicListChangeExtraInfoAdapter reads and writes it. LinkMicListChange nests it
 * under its own tag 3. Unknown fields from the wire are kept and take part in equality, hashing
 * and newBuilder copies.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicListChangeExtraInfo extends Message<LinkMicListChangeExtraInfo, LinkMicListChangeExtraInfoBuilder> {
    public static final ProtoAdapter<LinkMicListChangeExtraInfo> ADAPTER = new LinkMicListChangeExtraInfoAdapter();

    public static final long serialVersionUID = 0L;

    public static final Long DEFAULT_MSG_ID = 0L;

    public static final Long DEFAULT_GROUP_CHANNEL_ID = 0L;

    public static final Double DEFAULT_RECEIVE_TIMESTAMP = 0D;

    public static final ByteString DEFAULT_COHOST_RESP_EXTRA = ByteString.EMPTY;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long msg_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long group_channel_id;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
            label = WireField.Label.REQUIRED
    )
    public final Double receive_timestamp;

    /**
     * Optional and may be null. equals, hashCode and toString each treat null separately for this
     * field.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString cohost_resp_extra;

    public LinkMicListChangeExtraInfo(Long msg_id, Long group_channel_id, Double receive_timestamp, ByteString cohost_resp_extra) {
        this(msg_id, group_channel_id, receive_timestamp, cohost_resp_extra, ByteString.EMPTY);
    }

    public LinkMicListChangeExtraInfo(Long msg_id, Long group_channel_id, Double receive_timestamp, ByteString cohost_resp_extra, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.msg_id = msg_id;
        this.group_channel_id = group_channel_id;
        this.receive_timestamp = receive_timestamp;
        this.cohost_resp_extra = cohost_resp_extra;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LinkMicListChangeExtraInfo)) {
            return false;
        }
        LinkMicListChangeExtraInfo o = (LinkMicListChangeExtraInfo)other;
        // The three required fields are compared with equals directly, which relies on them being
        // non-null. Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0
        // differ.
        return unknownFields().equals(o.unknownFields()) && this.msg_id.equals(o.msg_id) && this.group_channel_id.equals(o.group_channel_id) && this.receive_timestamp.equals(o.receive_timestamp) && EmptyListHolder.equals(this.cohost_resp_extra, o.cohost_resp_extra);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, with 0 meaning not yet computed. Starting from
        // the unknown-field hash, each of the four fields is folded in with a multiplier of 37,
        // and a null cohost_resp_extra adds 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + this.msg_id.hashCode();
            result = result * 37 + this.group_channel_id.hashCode();
            result = result * 37 + this.receive_timestamp.hashCode();
            result = result * 37 + (this.cohost_resp_extra != null ? this.cohost_resp_extra.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public LinkMicListChangeExtraInfoBuilder newBuilder() {
        LinkMicListChangeExtraInfoBuilder builder = new LinkMicListChangeExtraInfoBuilder();
        builder.msgId = this.msg_id;
        builder.groupChannelId = this.group_channel_id;
        builder.receiveTimestamp = this.receive_timestamp;
        builder.cohostRespExtra = this.cohost_resp_extra;
        // Unknown fields are carried into the builder so that rebuilding keeps them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", msg_id=").append(this.msg_id);
        builder.append(", group_channel_id=").append(this.group_channel_id);
        builder.append(", receive_timestamp=").append(this.receive_timestamp);
        if (this.cohost_resp_extra != null) builder.append(", cohost_resp_extra=").append(this.cohost_resp_extra);
        // msg_id is always appended first, and every part begins with ", ". Replacing the first
        // two characters therefore swaps that separator for the label, giving for example
        // LinkMicListChangeExtraInfo{msg_id=1, group_channel_id=2, receive_timestamp=3.0}.
        builder.replace(0, 2, "LinkMicListChangeExtraInfo{");
        builder.append('}');
        return builder.toString();
    }
}
