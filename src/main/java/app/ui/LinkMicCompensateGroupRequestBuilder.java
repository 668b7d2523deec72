/*
 * A mutable builder for LinkMicCompensateGroupRequest. Decoding and newBuilder fill its public
 * fields, and build turns them into an immutable message once the required param is set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicCompensateGroupRequestBuilder extends Message.Builder<LinkMicCompensateGroupRequest, LinkMicCompensateGroupRequestBuilder> {
    public LinkMicRecharge param;
	public MoltenFfiInstanceMsg2 callback;

    @Override
    public final LinkMicCompensateGroupRequest build() {
        // build returns early only when param is present. Otherwise it reports the missing field
        // to ListUtils15.missingRequiredFields. If that call returns, throw null raises a
        // NullPointerException, so no message with a null param can escape.
        LinkMicRecharge linkMicCompensateGroupListChangeParam = param;
        if (linkMicCompensateGroupListChangeParam != null) {
            return new LinkMicCompensateGroupRequest(param, callback, buildUnknownFields());
        }
        ListUtils15.missingRequiredFields(linkMicCompensateGroupListChangeParam, "param");
        throw null;
    }
}
