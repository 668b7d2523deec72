/*
 * Mutable builder for LinkMicForwardStreamStateInfo; its build() will not construct the message
 * unless room_id, state and error are all set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicForwardStreamStateInfoBuilder extends Message.Builder<LinkMicForwardStreamStateInfo, LinkMicForwardStreamStateInfoBuilder> {
    public LinkMicInteractForwardStreamError error;
    public String roomId;
    public ForwardStreamState state;

    @Override // com.squareup.wire.Message.Builder
    public LinkMicForwardStreamStateInfo build() {
        String str = this.roomId;
        // If any of the three is null, all three values are passed to missingRequiredFields, each
        // paired with its proto field name.
        if (str == null || this.state == null || this.error == null) {
            // missingRequiredFields always throws
            EmptyListHolder.missingRequiredFields(str, "room_id", this.state, "state", this.error, "error");
            throw null;
        }
        return new LinkMicForwardStreamStateInfo(this.roomId, this.state, this.error, buildUnknownFields());
    }
}
