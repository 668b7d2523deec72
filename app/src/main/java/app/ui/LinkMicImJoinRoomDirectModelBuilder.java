/*
 * Mutable builder that collects joiner and unknown fields; build() produces a
 * LinkMicImJoinRoomDirectModel2 only when joiner is set.
 */
package app.ui;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.Message;

public final class LinkMicImJoinRoomDirectModelBuilder extends Message.Builder<LinkMicImJoinRoomDirectModel2, LinkMicImJoinRoomDirectModelBuilder> {
    public LinkMicLinkUser2 joiner;

    @Override // com.squareup.wire.Message.Builder
    public LinkMicImJoinRoomDirectModel2 build() {
        LinkMicLinkUser2 linkMicLinkUser2 = this.joiner;
        // Only a non-null joiner gets through, and the unknown fields gathered so far are attached
        // to the result.
        if (linkMicLinkUser2 != null) {
            return new LinkMicImJoinRoomDirectModel2(this.joiner, buildUnknownFields());
        }
        // reports the missing required field; does not return
        Internal.missingRequiredFields(linkMicLinkUser2, "joiner");
        // Throwing null raises a NullPointerException if the call above ever returns.
        throw null;
    }
}
