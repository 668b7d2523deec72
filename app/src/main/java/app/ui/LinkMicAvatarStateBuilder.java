/*
 * Collects the avatar id. build refuses to create a message while the id is null and reports
 * avatar_id as missing.
 */
package app.ui;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.Message;

public final class LinkMicAvatarStateBuilder extends Message.Builder<LinkMicAvatarState2, LinkMicAvatarStateBuilder> {
    public Long avatarId;

    public LinkMicAvatarState2 build() {
        if (this.avatarId == null) {
            Internal.missingRequiredFields(this.avatarId, "avatar_id");
            // Wire's missingRequiredFields has already thrown an IllegalStateException by this
            // point.
            throw null;
        } else {
            return new LinkMicAvatarState2(this.avatarId, this.buildUnknownFields());
        }
    }
}
