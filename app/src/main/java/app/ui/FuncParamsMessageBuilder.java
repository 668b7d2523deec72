/*
 * Mutable holder for the message string that builds an immutable FuncParamsMessage.
 */
package app.ui;

import com.squareup.wire.Message;

public final class FuncParamsMessageBuilder extends Message.Builder<FuncParamsMessage, FuncParamsMessageBuilder> {
    public String message;

    public final FuncParamsMessage build() {
        String message2 = this.message;
        if (message2 != null) {
            return new FuncParamsMessage(this.message, super.buildUnknownFields());
        }
        // Reports the required fields that are still unset.
        EmptyListHolder.missingRequiredFields(new Object[]{this.message, "message"});
        // If the report call returns, throw null raises a NullPointerException, so no message with
        // a null field ever leaves build.
        throw null;
    }
}
