/*
 * Immutable Wire protobuf message holding a required int64 group_channel_id and a required
 * LinkMicLinkUser2 joiner, plus any unknown fields. Encoding and decoding run through the static
 * ADAPTER. newBuilder hands the fields to a LinkMicImApplyGroupModelBuilder for changes. equals,
 * hashCode and toString cover both fields and the unknown bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicImApplyGroupModel2 extends Message<LinkMicImApplyGroupModel2, LinkMicImApplyGroupModelBuilder> {
    /**
     * Declared default for the id; nothing in these classes puts it in place of a null value.
     */
    public static final Long DEFAULT_GROUP_CHANNEL_ID = 0L;
    public static final ProtoAdapter<LinkMicImApplyGroupModel2> ADAPTER = new LinkMicImApplyGroupModelAdapter();
    public static final long serialVersionUID = 0L;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long group_channel_id;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicLinkUser#ADAPTER", label = WireField.Label.REQUIRED, tag = 2)
    public final LinkMicLinkUser2 joiner;

    /**
     * @param groupChannelId 频道id
     * @param joiner 加入者信息
     */
    public LinkMicImApplyGroupModel2(Long groupChannelId, LinkMicLinkUser2 joiner) {
        this(groupChannelId, joiner, ByteString.EMPTY);
    }

    /**
     * @param joiner 加入者信息
     */
    public LinkMicImApplyGroupModel2(Long group_channel_id, LinkMicLinkUser2 joiner, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.group_channel_id = group_channel_id;
        this.joiner = joiner;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LinkMicImApplyGroupModel2)) {
            return false;
        }
        LinkMicImApplyGroupModel2 other = (LinkMicImApplyGroupModel2) o;
        // Dereferences both fields, so they must be non-null, as build ensures.
        return unknownFields().equals(other.unknownFields()) && group_channel_id.equals(other.group_channel_id) && joiner.equals(other.joiner);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, with 0 meaning not yet computed; unknown-field
        // hash 1, id 5 and joiner hash 2 give (1*37+5)*37+2 = 1556.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = ((unknownFields().hashCode() * 37) + group_channel_id.hashCode()) * 37;
            hashCode += joiner.hashCode();
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    @Override
    public LinkMicImApplyGroupModelBuilder newBuilder() {
        LinkMicImApplyGroupModelBuilder builder = new LinkMicImApplyGroupModelBuilder();
        builder.groupChannelId = group_channel_id;
        builder.joiner = joiner;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", group_channel_id=");
        builder.append(group_channel_id);
        builder.append(", joiner=");
        builder.append(joiner);
        // Swaps the leading ", " for the label, giving e.g.
        // LinkMicImApplyGroupModel{group_channel_id=7, joiner=...}.
        builder.replace(0, 2, "LinkMicImApplyGroupModel{");
        return builder.append('}').toString();
    }
}
