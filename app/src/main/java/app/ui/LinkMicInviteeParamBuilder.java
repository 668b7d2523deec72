/*
 * Mutable holder for the two fields of LinkMicInviteeParam2. build requires player, and if it is
 * null Wire's missingRequiredFields raises an error naming it, while inviteePos may stay null.
 */
package app.ui;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.Message;

public final class LinkMicInviteeParamBuilder extends Message.Builder<LinkMicInviteeParam2, LinkMicInviteeParamBuilder> {
    public LinkMicPositionData2 inviteePos;
    public LinkMicLinkUser2 player;

    @Override
    public final LinkMicInviteeParam2 build() {
        LinkMicLinkUser2 linkMicLinkUser2 = this.player;
        if (linkMicLinkUser2 != null) {
            return new LinkMicInviteeParam2(linkMicLinkUser2, this.inviteePos, super.buildUnknownFields());
        }
        Internal.missingRequiredFields(linkMicLinkUser2, "player");
        throw null;
    }
}
