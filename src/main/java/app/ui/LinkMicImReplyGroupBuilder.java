/*
 * Mutable builder for LinkMicImReplyGroup, filled by the adapter's decode or by callers. build
 * accepts it only when all six fields are present and attaches the gathered unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicImReplyGroupBuilder extends Message.Builder<LinkMicImReplyGroup, LinkMicImReplyGroupBuilder> {
    public LinkMicLinkUserModel approver;

    public Boolean is_agree;

    public Long group_channel_id;

    public String self_group_linkmic_id;

    public String target_group_linkmic_id;

    public LinkMicImModeModel msg_mode;

    public LinkMicImReplyGroupBuilder() {
    }

    @Override
    public final LinkMicImReplyGroup build() {
        // A single missing field is enough to take this path, whether it comes from decoded input,
        // the adapter's unknown enum path or a caller that left a field unset.
        if (approver == null
                || is_agree == null
                || group_channel_id == null
                || self_group_linkmic_id == null
                || target_group_linkmic_id == null
                || msg_mode == null) {
            EmptyListHolder.battleSetting(approver, "approver", is_agree, "is_agree", group_channel_id, "group_channel_id", self_group_linkmic_id, "self_group_linkmic_id", target_group_linkmic_id, "target_group_linkmic_id", msg_mode, "msg_mode");
            // throw null guarantees build does not fall through to the constructor with a null
            // field.
            throw null;
        }
        return new LinkMicImReplyGroup(approver, is_agree, group_channel_id, self_group_linkmic_id, target_group_linkmic_id, msg_mode, buildUnknownFields());
    }
}
