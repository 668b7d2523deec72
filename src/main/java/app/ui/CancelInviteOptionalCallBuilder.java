/*
 * Builder for CancelInviteOptionalCall that requires only param. callback is passed through as it
 * is, null included.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CancelInviteOptionalCallBuilder extends Message.Builder<CancelInviteOptionalCall,
        CancelInviteOptionalCallBuilder> {
    public CancelInviteParam2 param;
    public MoltenFfiInstanceMsg2 callback;

    public CancelInviteOptionalCall build() {
        CancelInviteParam2 cancelInviteParam2 = this.param;
        if (cancelInviteParam2 != null) {
            return new CancelInviteOptionalCall(cancelInviteParam2, this.callback, buildUnknownFields());
        }
        // Reached only when param is null. If this call returns, the throw null below raises
        // NullPointerException, so build never yields a message without param.
        Util.throwMissingRequiredFields(cancelInviteParam2, "param");
        throw null;
    }
}
