/*
 * Mutable builder for LinkMicKickout. Its two required fields are set directly, and build checks
 * both before creating the message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicKickoutBuilder extends Message.Builder<LinkMicKickout, LinkMicKickoutBuilder> {
    public LinkMicLinkUser2 offlineUser;
    public LinkMicKickoutReason kickoutReason;

    public LinkMicKickoutBuilder() {
    }

    public LinkMicKickout build() {
        // If either field is null, ListUtils15 is handed both values with their wire names to
        // report the missing ones. If that call returns normally, throw null still ends the build
        // with a NullPointerException, so no half-filled message is created.
        if (this.offlineUser == null || this.kickoutReason == null) {
            ListUtils15.throwMissingRequiredFields(this.offlineUser, "offline_user", this.kickoutReason, "kickout_reason");
            throw null;
        }

        return new LinkMicKickout(this.offlineUser, this.kickoutReason, this.buildUnknownFields());
    }
}
