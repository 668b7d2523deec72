/*
 * Mutable collector for LinkMicPermitCallbackParams, used by the adapter's decode and redact;
 * build() requires both param and callback.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicPermitRequestBuilder extends Message.Builder<LinkMicPermitCallbackParams, LinkMicPermitRequestBuilder> {
    public MoltenFfiInstanceMsg2 callback;
    public LinkMicPermitParam2 param;

    @Override
    public final LinkMicPermitCallbackParams build() {
        // reportMissingFields receives both values with their names when either is null, and throw
        // null follows in case that call returns.
        LinkMicPermitParam2 linkMicPermitParam2 = this.param;
        if (linkMicPermitParam2 == null || this.callback == null) {
            ListUtils15.reportMissingFields(linkMicPermitParam2, "param", this.callback, "callback");
            throw null;
        }
        return new LinkMicPermitCallbackParams(this.param, this.callback, buildUnknownFields());
    }
}
