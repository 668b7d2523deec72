/*
 * Mutable builder for LinkMicCancelApplyWithCallback, filled by decoding or by newBuilder();
 * build() requires param and allows callback to stay null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class LinkMicCancelApplyWithCallbackBuilder extends Message.Builder<LinkMicCancelApplyWithCallback, LinkMicCancelApplyWithCallbackBuilder> {
    public LinkMicCancelApplyParam2 param;

    public MoltenFfiInstanceMsg2 callback;

    @Override
    public final LinkMicCancelApplyWithCallback build() {
        LinkMicCancelApplyParam2 linkMicCancelApplyParam2 = this.param;
        if (linkMicCancelApplyParam2 != null) {
            // Unknown fields gathered on the builder are handed to the message here.
            return new LinkMicCancelApplyWithCallback(this.param, this.callback, super.buildUnknownFields());
        }
        // Reports the missing required field; not expected to return.
        Internal.missingRequiredFields(linkMicCancelApplyParam2, "param");
        throw null;
    }
}
