/*
 * Mutable builder for LinkMicRetryError that creates the message only when both required fields
 * are set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicRetryErrorBuilder extends Message.Builder<LinkMicRetryError, LinkMicRetryErrorBuilder> {
    public LinkMicError2 error;
    public Long retry_count;

    public final LinkMicRetryError build() {
        // If either required field is null, both values and names go to the missing-field report
        // instead of building.
        if (this.retry_count == null || this.error == null) {
            ProtoFieldUtils.missingRequiredFields(this.retry_count, "retry_count", this.error, "error");
            throw null;
        }
        return new LinkMicRetryError(this.retry_count, this.error, buildUnknownFields());
    }
}
