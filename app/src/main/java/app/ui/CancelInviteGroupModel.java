/*
 * Immutable Wire protobuf message with the same shape as the apply-cancel message: repeated
 * leaving users, a required operator user and a required int64 group channel id.
 * CancelInviteGroupModelBuilder assembles it, and CancelInviteGroupModelAdapter serializes it
 * through ADAPTER. newBuilder reopens it for modification. Unknown fields from decoding are
 * carried along and take part in equals, hashCode and re-encoding.
 */
package app.ui;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class CancelInviteGroupModel extends Message<CancelInviteGroupModel, CancelInviteGroupModelBuilder> {

    /**
     * Shared adapter handed to the superclass constructor. Every instance's encoding and redaction
     * route through it.
     */
    public static final ProtoAdapter<CancelInviteGroupModel> ADAPTER = new CancelInviteGroupModelAdapter();
    /**
     * Zero default for group_channel_id. The builder does not substitute it, so an unset id still
     * makes build fail.
     */
    public static final Long DEFAULT_GROUP_CHANNEL_ID = 0L;
    public static final long serialVersionUID = 0;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicLinkUser#ADAPTER", label = WireField.Label.REPEATED, tag = 1)
    public final List<LinkMicLinkUser2> leavers;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicLinkUser#ADAPTER", label = WireField.Label.REQUIRED, tag = 2)
    public final LinkMicLinkUser2 operator_user;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 3)
    public final Long group_channel_id;

    /**
     * Builds a message with no preserved unknown fields.
     */
    public CancelInviteGroupModel(List<LinkMicLinkUser2> leavers, LinkMicLinkUser2 operatorUser, Long groupChannelId) {
        this(leavers, operatorUser, groupChannelId, ByteString.EMPTY);
    }

    public CancelInviteGroupModel(List<LinkMicLinkUser2> leavers, LinkMicLinkUser2 operatorUser,
            Long groupChannelId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The message keeps its own unmodifiable copy, isolated from later changes to the argument
        // list.
        this.leavers = Internal.immutableCopyOf("leavers", leavers);
        this.operator_user = operatorUser;
        this.group_channel_id = groupChannelId;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CancelInviteGroupModel)) return false;
        CancelInviteGroupModel o = (CancelInviteGroupModel) other;
        // The comparison covers unknown fields too, so two messages with equal known fields but
        // different preserved extra bytes are not equal. It also assumes non-null required fields.
        return unknownFields().equals(o.unknownFields())
                && leavers.equals(o.leavers)
                && operator_user.equals(o.operator_user)
                && group_channel_id.equals(o.group_channel_id);
    }

    @Override
    public int hashCode() {
        // A stored value of 0 is treated as not yet computed. The fold is a multiply-by-37-and-add
        // chain: a partial hash of 1 followed by a field hash of 3 yields 1*37+3=40.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + leavers.hashCode();
            result = result * 37 + operator_user.hashCode();
            result = result * 37 + group_channel_id.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public CancelInviteGroupModelBuilder newBuilder() {
        CancelInviteGroupModelBuilder builder = new CancelInviteGroupModelBuilder();
        // A fresh mutable copy lets the builder add or remove leavers while the original message
        // stays unchanged.
        builder.leavers = Internal.copyOf("leavers", leavers);
        builder.operatorUser = operator_user;
        builder.groupChannelId = group_channel_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!leavers.isEmpty()) builder.append(", leavers=").append(leavers);
        builder.append(", operator_user=").append(operator_user);
        builder.append(", group_channel_id=").append(group_channel_id);
        // The first ", " is replaced by the prefix, and leavers appear only when non-empty. For
        // example, ", operator_user=U, group_channel_id=9" becomes
        // "LinkMicImCancelInviteGroupModel{operator_user=U, group_channel_id=9}".
        return builder.replace(0, 2, "LinkMicImCancelInviteGroupModel{").append('}').toString();
    }
}
