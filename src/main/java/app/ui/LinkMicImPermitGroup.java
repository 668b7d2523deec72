/*
 * Immutable Wire protobuf message with six required fields: an approver user, an agree flag, a
 * group channel id, two group link-mic id strings and a message mode. Instances come either from
 * the constructors or from LinkMicImPermitGroupBuilder.build, which rejects any null field.
 * newBuilder works in the other direction, copying every field and the retained unknown bytes into
 * a fresh builder. equals, hashCode and toString all read the six fields and the unknown fields.
 * hashCode also caches its result in the field inherited from Message.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicImPermitGroup extends Message<LinkMicImPermitGroup, LinkMicImPermitGroupBuilder> {
    public static final long serialVersionUID = 0L;
    /**
     * Single adapter shared by every instance; each constructor hands it to Message through super,
     * and Message encodes with it.
     */
    public static final ProtoAdapter<LinkMicImPermitGroup> ADAPTER = new GroupLinkmicApprovalAdapter();

    /**
     * Default values for the flag, channel id and mode; the builder never falls back to them, so
     * build still needs every field set explicitly.
     */
    public static final Boolean DEFAULT_IS_AGREE = false;
    public static final Long DEFAULT_GROUP_CHANNEL_ID = 0L;
    public static final LinkMicImModeModel DEFAULT_MSG_MODE = LinkMicImModeModel.VAR_LINK_MIC_IM_MODE_IM;

    /**
     * Each tag is the protobuf field number and must stay stable for wire compatibility; all six
     * fields are labelled REQUIRED.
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

    public LinkMicImPermitGroup(LinkMicLinkUserModel approver, Boolean is_agree, Long group_channel_id, String self_group_linkmic_id, String target_group_linkmic_id, LinkMicImModeModel msg_mode) {
        // Shorthand for a message with no unknown fields, passing the empty ByteString.
        this(approver, is_agree, group_channel_id, self_group_linkmic_id, target_group_linkmic_id, msg_mode, ByteString.EMPTY);
    }

    public LinkMicImPermitGroup(LinkMicLinkUserModel approver, Boolean is_agree, Long group_channel_id, String self_group_linkmic_id, String target_group_linkmic_id, LinkMicImModeModel msg_mode, ByteString unknownFields) {
        // Message keeps the adapter and the unknown bytes. No field is null-checked here, so only
        // the builder enforces presence.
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
        if (!(other instanceof LinkMicImPermitGroup)) {
            return false;
        }
        LinkMicImPermitGroup o = (LinkMicImPermitGroup) other;
        // Compares the unknown bytes first, then each field with equals. Fields are dereferenced
        // directly, so both objects need non-null fields, which build guarantees.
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
        // hashCode is the cache field inherited from Message, where 0 means not yet computed. A
        // hash that really comes out as 0 is therefore recomputed on every call.
        int result = hashCode;
        if (result != 0) {
            return result;
        }
        result = unknownFields().hashCode();
        // Folds in the fields with multiplier 37. With unknown-field hash u and approver hash a,
        // result here becomes u*37 + a. Int overflow just wraps around.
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
    public LinkMicImPermitGroupBuilder newBuilder() {
        LinkMicImPermitGroupBuilder builder = new LinkMicImPermitGroupBuilder();
        builder.approver = approver;
        builder.is_agree = is_agree;
        builder.group_channel_id = group_channel_id;
        builder.self_group_linkmic_id = self_group_linkmic_id;
        builder.target_group_linkmic_id = target_group_linkmic_id;
        builder.msg_mode = msg_mode;
        // Copies the unknown bytes so a message rebuilt from this builder still emits fields this
        // class does not model.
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
        // Every segment starts with ", ", so replacing the first two characters swaps that leading
        // separator for the prefix. For example, ", approver=A, is_agree=true" becomes
        // "LinkMicImPermitGroupModel{approver=A, is_agree=true".
        builder.replace(0, 2, "LinkMicImPermitGroupModel{");
        builder.append('}');
        return builder.toString();
    }
}
