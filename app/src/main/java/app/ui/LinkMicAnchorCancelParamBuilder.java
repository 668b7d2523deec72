/*
 * Mutable builder for LinkMicAnchorCancelParam, filled either by the adapter's decode or by
 * newBuilder; build refuses to create a message without anchor_id.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class LinkMicAnchorCancelParamBuilder extends Message.Builder<LinkMicAnchorCancelParam, LinkMicAnchorCancelParamBuilder> {
    public Long anchorId;

    public LinkMicAnchorCancelParam build() {
        Long anchorId = this.anchorId;
        if (anchorId == null) {
            // In Wire this throws an IllegalStateException naming the missing field, so the
            // constructor is never reached with a null anchor_id.
            Internal.missingRequiredFields(anchorId, "anchor_id");
            throw null;
        }
        return new LinkMicAnchorCancelParam(this.anchorId, this.buildUnknownFields());
    }
}
