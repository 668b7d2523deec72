/*
 * Builder that turns ret and the collected unknown fields into a RetLongC.
 */
package app.ui;

import com.squareup.wire.Message;

public final class RetLongCBuilder extends Message.Builder<RetLongC, RetLongCBuilder> {
    public Long ret;

    @Override
    public final RetLongC build() {
        Long value = this.ret;
        if (value == null) {
            EmptyListHolder.missingRequiredField(value, "ret");
            // If the helper returns, throw null raises a NullPointerException, so build never
            // produces a null ret.
            throw null;
        }
        return new RetLongC(this.ret, buildUnknownFields());
    }
}
