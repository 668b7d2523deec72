/*
 * Mutable staging for LinkMicImInviteGroupModel2, filled by decode or newBuilder before build.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicImInviteGroupModelBuilder extends Message.Builder<LinkMicImInviteGroupModel2, LinkMicImInviteGroupModelBuilder> {
    public Long groupChannelId;
    public LinkMicLinkUser2 joiner;

    @Override
    public final LinkMicImInviteGroupModel2 build() {
        Long groupChannelId = this.groupChannelId;
        if (groupChannelId != null && joiner != null) {
            return new LinkMicImInviteGroupModel2(groupChannelId, joiner, buildUnknownFields());
        }
        // Reached if either field is null; values go with their proto names, and throw null
        // ensures build never returns a partial message.
        EmptyListHolder.missingFields(groupChannelId, "group_channel_id", joiner, "joiner");
        throw null;
    }
}
