/*
 * Mutable builder for LinkMicInviteWrapper. build requires both param and callback; when one is
 * null it passes each value and name to ListUtils15.missingRequiredFields and ends with throw
 * null, so no wrapper is built with either field missing.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicInviteWrapperBuilder extends Message.Builder<LinkMicInviteWrapper, LinkMicInviteWrapperBuilder> {
    public MoltenFfiInstanceMsg2 callback;
    public LinkMicInviteParam2 param;

    @Override
    public final LinkMicInviteWrapper build() {
        LinkMicInviteParam2 linkMicInviteParam2 = this.param;
        if (linkMicInviteParam2 == null || this.callback == null) {
            ListUtils15.missingRequiredFields(linkMicInviteParam2, "param", this.callback, "callback");
            throw null;
        } else {
            return new LinkMicInviteWrapper(linkMicInviteParam2, this.callback, super.buildUnknownFields());
        }
    }
}
