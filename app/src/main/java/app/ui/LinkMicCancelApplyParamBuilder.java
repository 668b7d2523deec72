/*
 * Mutable builder for LinkMicCancelApplyParam2, filled field by field by the adapter while
 * decoding or by newBuilder(); build() requires invoke_id to be set.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class LinkMicCancelApplyParamBuilder extends Message.Builder<LinkMicCancelApplyParam2, LinkMicCancelApplyParamBuilder> {
    public String invokeId;

    public LinkMicAnchorCancelParam bizParams;

    @Override
    public final LinkMicCancelApplyParam2 build() {
        String str = this.invokeId;
        if (str != null) {
            // bizParams may stay null; only invokeId is required.
            return new LinkMicCancelApplyParam2(this.invokeId, this.bizParams, super.buildUnknownFields());
        }
        // Reports the missing required field; not expected to return.
        Internal.missingRequiredFields(str, "invoke_id");
        throw null;
    }
}
