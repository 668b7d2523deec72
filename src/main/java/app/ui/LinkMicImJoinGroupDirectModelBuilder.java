/*
 * Mutable builder whose build() returns a LinkMicImJoinGroupDirectModel2 only once groupChannelId
 * is non-null, attaching the collected unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicImJoinGroupDirectModelBuilder extends Message.Builder<LinkMicImJoinGroupDirectModel2, LinkMicImJoinGroupDirectModelBuilder> {
    public Long groupChannelId;

    @Override // com.squareup.wire.Message.Builder
    public LinkMicImJoinGroupDirectModel2 build() {
        Long l = this.groupChannelId;
        // Any non-null value passes, including 0 and negative ids.
        if (l != null) {
            return new LinkMicImJoinGroupDirectModel2(this.groupChannelId, buildUnknownFields());
        }
        // reports the missing required field; does not return
        ListUtils15.missingRequiredFields(l, "group_channel_id");
        // Throwing null raises a NullPointerException if the report ever returns.
        throw null;
    }
}
