/*
 * Holds a reason string while decoding or editing, and builds a ReasonMessage only once reason is
 * non-null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ReasonMessageBuilder extends Message.Builder<ReasonMessage, ReasonMessageBuilder> {
    public String reason;

    @Override
    public ReasonMessage build() {
        String str = this.reason;
        if (str != null) {
            return new ReasonMessage(str, buildUnknownFields());
        }
        WireFieldUtils.missingRequiredField(str, "reason");
        throw null;
    }
}
