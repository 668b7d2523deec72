/*
 * Builder that produces a RetLongA from ret and the collected unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class RetLongABuilder extends Message.Builder<RetLongA, RetLongABuilder> {
    public Long ret;

    @Override
    public final RetLongA build() {
        Long value = this.ret;
        if (value == null) {
            EmptyListHolder.missingRequiredField(value, "ret");
            // If the helper returns, throw null raises a NullPointerException, so ret cannot be
            // null.
            throw null;
        }
        return new RetLongA(this.ret, buildUnknownFields());
    }
}
