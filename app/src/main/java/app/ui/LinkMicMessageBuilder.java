/*
 * Mutable holder for the two LinkMicMessage2 fields, filled by the adapter's decode or by
 * newBuilder(). build() returns a message only when both fields are non-null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicMessageBuilder extends Message.Builder<LinkMicMessage2, LinkMicMessageBuilder> {
    public String linkMicId;
    public String message;

    @Override
    public final LinkMicMessage2 build() {
        if (this.linkMicId != null) {
            String str = this.message;
            if (str != null) {
                return new LinkMicMessage2(this.linkMicId, str, buildUnknownFields());
            }
        }
        // Reports the required fields that are still null
        EmptyListHolder.missingRequiredFields(this.linkMicId, "link_mic_id", this.message, "message");
        // Reached only if the call above returns. throw null then raises a NullPointerException
        // and lets the method end without a return value.
        throw null;
    }
}
