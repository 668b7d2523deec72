/*
 * Immutable Wire protobuf message with three required fields: an operator user, an int64 group
 * channel id and a string leave source. Unknown fields are also preserved.
 * SelfShouldLeaveGroupModelBuilder assembles it, SelfShouldLeaveGroupModelAdapter serializes it
 * through ADAPTER, and newBuilder converts it back for edits. equals, hashCode and re-encoding all
 * include the preserved unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class SelfShouldLeaveGroupModel extends Message<SelfShouldLeaveGroupModel, SelfShouldLeaveGroupModelBuilder> {

    /**
     * One adapter shared by all instances and given to the superclass, which routes encoding and
     * redaction through it.
     */
    public static final ProtoAdapter<SelfShouldLeaveGroupModel> ADAPTER = new SelfShouldLeaveGroupModelAdapter();
    /**
     * Zero default for group_channel_id. build never substitutes it, so a missing id still fails.
     */
    public static final Long DEFAULT_GROUP_CHANNEL_ID = 0L;
    public static final long serialVersionUID = 0;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicLinkUser#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final LinkMicLinkUser2 operator_user;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 2)
    public final Long group_channel_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 3)
    public final String leave_source;

    /**
     * Creates a message with no preserved unknown fields.
     */
    public SelfShouldLeaveGroupModel(LinkMicLinkUser2 operatorUser, Long groupChannelId,
            String leaveSource) {
        this(operatorUser, groupChannelId, leaveSource, ByteString.EMPTY);
    }

    public SelfShouldLeaveGroupModel(LinkMicLinkUser2 operatorUser, Long groupChannelId,
            String leaveSource, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.operator_user = operatorUser;
        this.group_channel_id = groupChannelId;
        this.leave_source = leaveSource;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SelfShouldLeaveGroupModel)) return false;
        SelfShouldLeaveGroupModel o = (SelfShouldLeaveGroupModel) other;
        // All three fields are dereferenced without null checks and rely on the builder's checks.
        // Unknown fields are compared as well.
        return unknownFields().equals(o.unknownFields())
                && operator_user.equals(o.operator_user)
                && group_channel_id.equals(o.group_channel_id)
                && leave_source.equals(o.leave_source);
    }

    @Override
    public int hashCode() {
        // The inherited cache treats 0 as not yet computed. Each field folds in as result*37+hash,
        // so a partial value of 2 and a next hash of 1 give 75.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + operator_user.hashCode();
            result = result * 37 + group_channel_id.hashCode();
            result = result * 37 + leave_source.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public SelfShouldLeaveGroupModelBuilder newBuilder() {
        SelfShouldLeaveGroupModelBuilder builder = new SelfShouldLeaveGroupModelBuilder();
        builder.operatorUser = operator_user;
        builder.groupChannelId = group_channel_id;
        // No collection is involved here, so the builder simply shares the same field references.
        builder.leaveSource = leave_source;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", operator_user=").append(operator_user);
        builder.append(", group_channel_id=").append(group_channel_id);
        builder.append(", leave_source=").append(leave_source);
        // The first ", " gives way to the prefix: ", operator_user=U, group_channel_id=3,
        // leave_source=S" becomes "LinkMicImSelfShouldLeaveGroupModel{operator_user=U,
        // group_channel_id=3, leave_source=S}".
        return builder.replace(0, 2, "LinkMicImSelfShouldLeaveGroupModel{").append('}').toString();
    }
}
