/*
 * Mutable builder for LinkMicImReplyModel2, filled directly by the adapter's decode and by
 * newBuilder.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicImReplyModelBuilder
extends Message.Builder<LinkMicImReplyModel2, LinkMicImReplyModelBuilder> {
    public LinkMicLinkUser invitee;
    public LinkMicLinkUser invite_operator;
    public Boolean is_agree;

    @Override
    public LinkMicImReplyModel2 build() {
        // All three fields are required. The missing ones are passed with their names to
        // EmptyListHolder.missingRequiredFields, and throw null ends the path.
        if (this.invitee == null || this.invite_operator == null || this.is_agree == null) {
            EmptyListHolder.missingRequiredFields(this.invitee, "invitee", this.invite_operator, "invite_operator", this.is_agree, "is_agree");
            throw null;
        }
        return new LinkMicImReplyModel2(this.invitee, this.invite_operator, this.is_agree, this.buildUnknownFields());
    }
}
