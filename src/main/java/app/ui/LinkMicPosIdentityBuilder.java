/*
 * Mutable builder for LinkMicPosIdentity. Its two required fields are assigned directly, and build
 * checks both before creating the message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicPosIdentityBuilder extends Message.Builder<LinkMicPosIdentity, LinkMicPosIdentityBuilder> {
    public LinkMicPosIdentityType posType;
    public String value;

    public LinkMicPosIdentityBuilder() {
    }

    public LinkMicPosIdentity build() {
        // Either field being null stops the build. ListUtils15 receives both values and their wire
        // names to report what is missing, and throw null covers the case where that call returns.
        if (this.posType == null || this.value == null) {
            ListUtils15.throwMissingRequiredFields(this.posType, "pos_type", this.value, "value");
            throw null;
        }

        return new LinkMicPosIdentity(this.posType, this.value, this.buildUnknownFields());
    }
}
