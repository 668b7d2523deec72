/*
 * Mutable builder for LinkMicInvokeRequest; build requires param and passes callback through even
 * when it is null.
 */
package app.ui;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.Message;

public final class LinkMicInvokeRequestBuilder extends Message.Builder<LinkMicInvokeRequest, LinkMicInvokeRequestBuilder> {
    public LinkMicGroupCancelParam param;

    public MoltenFfiInstanceMsg2 callback;

    public LinkMicInvokeRequest build() {
        LinkMicGroupCancelParam param = this.param;
        if (param == null) {
            // Throws an IllegalStateException naming param, so a request cannot be built without
            // its nested parameter message.
            Internal.missingRequiredFields(param, "param");
            throw null;
        }
        return new LinkMicInvokeRequest(this.param, this.callback, this.buildUnknownFields());
    }
}
