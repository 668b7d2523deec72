/*
 * A mutable builder for CanvasResolutionResult; build() succeeds only once ret is set, and it
 * passes along any collected unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CanvasResolutionResultBuilder extends Message.Builder<CanvasResolutionResult, CanvasResolutionResultBuilder> {
    public LinkMicLayoutCanvasResolution2 ret;

    @Override
    public final CanvasResolutionResult build() {
        if (this.ret != null) {
            return new CanvasResolutionResult(this.ret, this.buildUnknownFields());
        } else {
            // Reached only when ret is null; after the helper call, throw null keeps this branch
            // from ever returning a message.
            ListUtils15.buildMissingFieldException(this.ret, "ret");
            throw null;
        }
    }
}
