/*
 * Mutable builder for LinkMicCancelApplyReply, filled by the adapter while decoding or by
 * newBuilder(); build() requires param and leaves rspJson and rspPb null when they are unset.
 */
package app.ui;

import com.squareup.wire.Message;

import okio.ByteString;
import com.squareup.wire.internal.Internal;

public final class LinkMicCancelApplyReplyBuilder extends Message.Builder<LinkMicCancelApplyReply, LinkMicCancelApplyReplyBuilder> {
    public LinkMicCancelApplyParam2 param;

    public String rspJson;

    public ByteString rspPb;

    @Override
    public final LinkMicCancelApplyReply build() {
        LinkMicCancelApplyParam2 linkMicCancelApplyParam2 = this.param;
        if (linkMicCancelApplyParam2 != null) {
            // Unknown fields collected through addUnknownField or addUnknownFields are fixed into
            // the message here.
            return new LinkMicCancelApplyReply(this.param, this.rspJson, this.rspPb, super.buildUnknownFields());
        }
        // Reports the missing required field; not expected to return.
        Internal.missingRequiredFields(linkMicCancelApplyParam2, "param");
        throw null;
    }
}
