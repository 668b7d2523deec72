/*
 * Immutable Wire protobuf message for a group link-mic reply. It carries the same six required
 * fields as the permit message: approver, agree flag, channel id, own and target group link-mic
 * ids, and message mode. LinkMicImReplyGroupAdapter decodes bytes into a
 * LinkMicImReplyGroupBuilder, whose build calls the seven-argument constructor. newBuilder
 * reverses that copy, so a message can be edited and rebuilt without losing unknown fields.
 * Equality and hashing cover both the fields and the unknown bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicImReplyGroup extends Message<LinkMicImReplyGroup, LinkMicImReplyGroupBuilder> {
    public static final long serialVersionUID = 0L;
    /**
     * The adapter shown below; constructors pass it to Message, and it is what encodes, decodes
     * and redacts this type.
     */
    public static final ProtoAdapter<LinkMicImReplyGroup> ADAPTER = new LinkMicImReplyGroupAdapter();

    /**
     * Declared defaults that neither the adapter nor the builder applies; a decoded message
     * without these tags fails in build.
     */
    public static final Boolean DEFAULT_IS_AGREE = false;
    public static final Long DEFAULT_GROUP_CHANNEL_ID = 0L;
    public static final LinkMicImModeModel DEFAULT_MSG_MODE = LinkMicImModeModel.VAR_LINK_MIC_IM_MODE_IM;

    /**
     * Tags 1 to 6 here must match the case labels in LinkMicImReplyGroupAdapter.decode and the
     * tags it writes in encode.
     */
    @WireField(
            tag = 1,
            adapter = "link_mic_sdk.proto.LinkMicLinkUser#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final LinkMicLinkUserModel approver;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.REQUIRED
    )
    public final Boolean is_agree;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long group_channel_id;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String self_group_linkmic_id;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String target_group_linkmic_id;

    @WireField(
            tag = 6,
            adapter = "link_mic_sdk.proto.LinkMicImMode#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final LinkMicImModeModel msg_mode;

    public LinkMicImReplyGroup(LinkMicLinkUserModel approver, Boolean is_agree, Long group_channel_id, String self_group_linkmic_id, String target_group_linkmic_id, LinkMicImModeModel msg_mode) {
        // No unknown fields: delegates with ByteString.EMPTY.
        this(approver, is_agree, group_channel_id, self_group_linkmic_id, target_group_linkmic_id, msg_mode, ByteString.EMPTY);
    }

    public LinkMicImReplyGroup(LinkMicLinkUserModel approver, Boolean is_agree, Long group_channel_id, String self_group_linkmic_id, String target_group_linkmic_id, LinkMicImModeModel msg_mode, ByteString unknownFields) {
        // super must run first; it stores the adapter and the unknown bytes before the fields are
        // assigned.
        super(ADAPTER, unknownFields);
        this.approver = approver;
        this.is_agree = is_agree;
        this.group_channel_id = group_channel_id;
        this.self_group_linkmic_id = self_group_linkmic_id;
        this.target_group_linkmic_id = target_group_linkmic_id;
        this.msg_mode = msg_mode;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LinkMicImReplyGroup)) {
            return false;
        }
        LinkMicImReplyGroup o = (LinkMicImReplyGroup) other;
        // Unknown bytes take part in equality, so two replies with identical fields but different
        // extra tags are not equal. Fields must be non-null.
        return (unknownFields().equals(o.unknownFields()))
                && approver.equals(o.approver)
                && is_agree.equals(o.is_agree)
                && group_channel_id.equals(o.group_channel_id)
                && self_group_linkmic_id.equals(o.self_group_linkmic_id)
                && target_group_linkmic_id.equals(o.target_group_linkmic_id)
                && msg_mode.equals(o.msg_mode);
    }

    @Override
    public int hashCode() {
        // Returns the cached value when nonzero; otherwise computes it once and stores it in the
        // inherited field.
        int result = hashCode;
        if (result != 0) {
            return result;
        }
        result = unknownFields().hashCode();
        // Each step is previous*37 + next hash, so field order matters. For example, u=1 and
        // approver hash 2 give 39 before is_agree is folded in.
        result = result * 37 + approver.hashCode();
        result = result * 37 + is_agree.hashCode();
        result = result * 37 + group_channel_id.hashCode();
        result = result * 37 + self_group_linkmic_id.hashCode();
        result = result * 37 + target_group_linkmic_id.hashCode();
        result = result * 37 + msg_mode.hashCode();
        hashCode = result;
        return result;
    }

    @Override
    public LinkMicImReplyGroupBuilder newBuilder() {
        LinkMicImReplyGroupBuilder builder = new LinkMicImReplyGroupBuilder();
        builder.approver = approver;
        builder.is_agree = is_agree;
        builder.group_channel_id = group_channel_id;
        builder.self_group_linkmic_id = self_group_linkmic_id;
        builder.target_group_linkmic_id = target_group_linkmic_id;
        builder.msg_mode = msg_mode;
        // Keeps unknown bytes so redact and other edits built through newBuilder start from the
        // full message.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", approver=");
        builder.append(approver);
        builder.append(", is_agree=");
        builder.append(is_agree);
        builder.append(", group_channel_id=");
        builder.append(group_channel_id);
        builder.append(", self_group_linkmic_id=");
        builder.append(self_group_linkmic_id);
        builder.append(", target_group_linkmic_id=");
        builder.append(target_group_linkmic_id);
        builder.append(", msg_mode=");
        builder.append(msg_mode);
        // Swaps the leading ", " of the first segment for the class prefix, so no separator
        // precedes approver.
        builder.replace(0, 2, "LinkMicImReplyGroupModel{");
        builder.append('}');
        return builder.toString();
    }
}
