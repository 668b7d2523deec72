/*
 * Mutable holder that collects param and callback, then turns them into an immutable
 * CancelInviteCall once both are set. It is filled both by the adapter's decode and by newBuilder.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CancelInviteCallBuilder extends Message.Builder<CancelInviteCall,
        CancelInviteCallBuilder> {
    public CancelInviteParam2 param;
    public MoltenFfiInstanceMsg2 callback;

    public CancelInviteCall build() {
        CancelInviteParam2 cancelInviteParam2 = this.param;
        if (cancelInviteParam2 == null || this.callback == null) {
            Util.throwMissingRequiredFields(cancelInviteParam2, "param", this.callback, "callback");
            // This line runs only if the call above returns. throw null raises
            // NullPointerException, so build never returns a call with a missing field.
            throw null;
        }
        return new CancelInviteCall(this.param, this.callback, buildUnknownFields());
    }
}
