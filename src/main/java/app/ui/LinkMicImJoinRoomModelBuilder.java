/*
 * Mutable builder for LinkMicImJoinDirectModel2; build() succeeds only with a non-null joiner and
 * carries over the collected unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicImJoinRoomModelBuilder extends Message.Builder<LinkMicImJoinDirectModel2, LinkMicImJoinRoomModelBuilder> {
    public LinkMicLinkUser2 joiner;

    @Override // com.squareup.wire.Message.Builder
    public LinkMicImJoinDirectModel2 build() {
        LinkMicLinkUser2 linkMicLinkUser2 = this.joiner;
        // A null joiner is the only case that fails.
        if (linkMicLinkUser2 != null) {
            return new LinkMicImJoinDirectModel2(this.joiner, buildUnknownFields());
        }
        // reports the missing required field; does not return
        ListUtils15.missingRequiredFields(linkMicLinkUser2, "joiner");
        // Throwing null raises a NullPointerException if the report ever returns.
        throw null;
    }
}
