/*
 * Mutable holder that decode and newBuilder fill before build creates an immutable
 * LinkMicImApplyGroupModel2.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicImApplyGroupModelBuilder extends Message.Builder<LinkMicImApplyGroupModel2, LinkMicImApplyGroupModelBuilder> {
    public Long groupChannelId;
    public LinkMicLinkUser2 joiner;

    @Override
    public final LinkMicImApplyGroupModel2 build() {
        Long groupChannelId = this.groupChannelId;
        if (groupChannelId != null && joiner != null) {
            return new LinkMicImApplyGroupModel2(groupChannelId, joiner, buildUnknownFields());
        }
        // Reached when either required field is null; each value is paired with its proto name,
        // and throw null ensures no partial message is returned.
        EmptyListHolder.missingFields(groupChannelId, "group_channel_id", joiner, "joiner");
        throw null;
    }
}
