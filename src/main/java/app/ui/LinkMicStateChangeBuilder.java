/*
 * Mutable builder for LinkMicStateChange that builds once state_type is set; error may stay null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicStateChangeBuilder extends Message.Builder<LinkMicStateChange, LinkMicStateChangeBuilder> {
    public LinkMicError2 error;
    public Long state_type;

    public final LinkMicStateChange build() {
        // Only state_type is required.
        if (this.state_type != null) {
            return new LinkMicStateChange(this.state_type, this.error, buildUnknownFields());
        }
        ProtoFieldUtils.missingRequiredFields(this.state_type, "state_type");
        throw null;
    }
}
