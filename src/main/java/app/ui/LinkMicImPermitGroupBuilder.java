/*
 * Mutable builder for LinkMicImPermitGroup. Callers assign the public fields and then call build,
 * which checks that all six are set before creating the immutable message with the collected
 * unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicImPermitGroupBuilder extends Message.Builder<LinkMicImPermitGroup, LinkMicImPermitGroupBuilder> {
    public LinkMicLinkUserModel approver;

    public Boolean is_agree;

    public Long group_channel_id;

    public String self_group_linkmic_id;

    public String target_group_linkmic_id;

    public LinkMicImModeModel msg_mode;

    public LinkMicImPermitGroupBuilder() {
    }

    @Override
    public final LinkMicImPermitGroup build() {
        // If any field is null, control goes to EmptyListHolder.battleSetting with each value and
        // its name. The following throw null keeps build from returning: if that call returns,
        // Java raises NullPointerException.
        if (approver == null
                || is_agree == null
                || group_channel_id == null
                || self_group_linkmic_id == null
                || target_group_linkmic_id == null
                || msg_mode == null) {
            EmptyListHolder.battleSetting(approver, "approver", is_agree, "is_agree", group_channel_id, "group_channel_id", self_group_linkmic_id, "self_group_linkmic_id", target_group_linkmic_id, "target_group_linkmic_id", msg_mode, "msg_mode");
            throw null;
        }
        return new LinkMicImPermitGroup(approver, is_agree, group_channel_id, self_group_linkmic_id, target_group_linkmic_id, msg_mode, buildUnknownFields());
    }
}
