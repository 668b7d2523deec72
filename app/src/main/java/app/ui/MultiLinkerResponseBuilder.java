/*
 * Mutable builder for MultiLinkerResponse; build combines ret and the collected unknown fields and
 * refuses a null ret.
 */
package app.ui;

import com.squareup.wire.Message;

public final class MultiLinkerResponseBuilder extends Message.Builder<MultiLinkerResponse, MultiLinkerResponseBuilder> {
    public Long ret;

    @Override
    public final MultiLinkerResponse build() {
        Long value = this.ret;
        if (value == null) {
            EmptyListHolder.missingRequiredField(value, "ret");
            // If the helper returns, throw null raises a NullPointerException, so no instance is
            // built with a null ret.
            throw null;
        }
        return new MultiLinkerResponse(this.ret, buildUnknownFields());
    }
}
