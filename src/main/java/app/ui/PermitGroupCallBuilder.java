/*
 * Mutable holder that gathers param and callback and produces an immutable PermitGroupCall only
 * when both are present.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PermitGroupCallBuilder extends Message.Builder<PermitGroupCall,
        PermitGroupCallBuilder> {
    public PermitGroupParam param;
    public MoltenFfiInstanceMsg2 callback;

    public PermitGroupCall build() {
        PermitGroupParam permitGroupParam = this.param;
        if (permitGroupParam == null || this.callback == null) {
            Util.throwMissingRequiredFields(permitGroupParam, "param", this.callback, "callback");
            // If the call above returns, throw null raises NullPointerException, so build never
            // returns a call with a missing field.
            throw null;
        }
        return new PermitGroupCall(this.param, this.callback, buildUnknownFields());
    }
}
