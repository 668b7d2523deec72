/*
 * Builder for ResolutionResult with no required fields, so build never rejects input and an unset
 * ret stays null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ResolutionResultBuilder extends Message.Builder<ResolutionResult, ResolutionResultBuilder> {
    public Resolution3 ret;

    @Override
    public final ResolutionResult build() {
        return new ResolutionResult(this.ret, buildUnknownFields());
    }
}
