/*
 * Mutable holder that FuncParamsAdapter.decode fills and FuncParams.newBuilder copies into; build
 * returns a FuncParams only when token is non-null and otherwise ends by throwing.
 */
package app.ui;

import com.squareup.wire.Message;

public final class FuncParamsBuilder extends Message.Builder<FuncParams, FuncParamsBuilder> {
    public String token;

    public FuncParamsBuilder() {
    }

    @Override // com.squareup.wire.Message.Builder
    public FuncParams build() {
        String str = this.token;
        if (str != null) {
            return new FuncParams(this.token, buildUnknownFields());
        }
        ListUtils15.checkRequiredField(str, "token");
        throw null;
    }
}
