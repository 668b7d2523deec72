/*
 * Mutable builder whose build creates a ReasonMessage from the reason string and the collected
 * unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ReasonMessageBuilder extends Message.Builder<ReasonMessage, ReasonMessageBuilder> {
    public String reason;

    @Override
    public final ReasonMessage build() {
        String reason = this.reason;
        if (reason == null) {
            EmptyListHolder.missingRequiredField(reason, "reason");
            // If the helper returns, throw null still raises a NullPointerException, so a null
            // reason never reaches ReasonMessage.
            throw null;
        }
        return new ReasonMessage(this.reason, buildUnknownFields());
    }
}
