/*
 * Collects link_type and is_turn_off_invitation for LinkMicMultiLiveBizReplyParams; decode and
 * newBuilder assign the public fields before calling build().
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicMultiLiveBizReplyParamsBuilder extends Message.Builder<LinkMicMultiLiveBizReplyParams, LinkMicMultiLiveBizReplyParamsBuilder> {

    public Long is_turn_off_invitation;

    public Long link_type;

    @Override
    public final LinkMicMultiLiveBizReplyParams build() {
        // If either value is null, checkRequired names the gap, and if it returns, throw null
        // raises a NullPointerException.
        if (this.link_type == null || this.is_turn_off_invitation == null) {
            // reports the missing required fields
            ProtoUtils.checkRequired(this.link_type, "link_type", this.is_turn_off_invitation, "is_turn_off_invitation");
            throw null;
        }
        return new LinkMicMultiLiveBizReplyParams(this.link_type, this.is_turn_off_invitation, buildUnknownFields());
    }
}
