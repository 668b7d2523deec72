/*
 * Stages the ret value and builds a FuncReturn only when ret is set, otherwise reporting the
 * missing field.
 */
package app.ui;

import com.squareup.wire.Message;

public final class RetBuilder extends Message.Builder<FuncReturn, RetBuilder> {
    public Long ret;

    @Override
    public FuncReturn build() {
        Long l = this.ret;
        if (l != null) {
            return new FuncReturn(l, buildUnknownFields());
        }
        WireFieldUtils.missingRequiredField(l, "ret");
        throw null;
    }
}
