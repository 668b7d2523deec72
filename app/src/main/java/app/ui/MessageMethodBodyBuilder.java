/*
 * Builder that gathers message_method and creates a MessageMethodBody, failing instead when the
 * method is still null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class MessageMethodBodyBuilder extends Message.Builder<MessageMethodBody, MessageMethodBodyBuilder> {
    public String message_method;

    @Override
    public MessageMethodBody build() {
        if (this.message_method != null) {
            return new MessageMethodBody(this.message_method, buildUnknownFields());
        }
        EmptyListHolder.missingRequiredFields(this.message_method, "message_method");
        // If missingRequiredFields returns normally, throw null throws a NullPointerException, so
        // no MessageMethodBody is built with a null method.
        throw null;
    }
}
