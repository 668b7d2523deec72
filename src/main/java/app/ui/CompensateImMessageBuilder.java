/*
 * Mutable holder that decode and newBuilder fill before build creates an immutable
 * CompensateImMessage; both fields are required.
 */
package app.ui;

import com.squareup.wire.Message;

import okio.ByteString;

public final class CompensateImMessageBuilder extends Message.Builder<CompensateImMessage, CompensateImMessageBuilder> {
    public CompensateImType compensateType;
    public ByteString message;

    @Override
    public final CompensateImMessage build() {
        // A missing required field ends in an exception: checkRequired receives each value with
        // its wire name, and if it returns, throw null raises a NullPointerException.
        if (this.compensateType == null || this.message == null) {
            ListUtils15.checkRequired(this.compensateType, "compensate_type", this.message, "message");
            throw null;
        }
        return new CompensateImMessage(this.compensateType, this.message, buildUnknownFields());
    }
}
