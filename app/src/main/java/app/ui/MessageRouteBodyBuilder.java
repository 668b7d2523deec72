/*
 * Builder that collects the method and handler for a MessageRouteBody and builds it only when both
 * are set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class MessageRouteBodyBuilder extends Message.Builder<MessageRouteBody, MessageRouteBodyBuilder> {
    public Long message_handler;
    public String message_method;

    @Override
    public MessageRouteBody build() {
        if (this.message_method == null || this.message_handler == null) {
            // Both value and name pairs are passed, so the report can cover whichever field or
            // fields are null; throw null stops the method if that call returns.
            EmptyListHolder.missingRequiredFields(this.message_method, "message_method", this.message_handler, "message_handler");
            throw null;
        }
        return new MessageRouteBody(this.message_method, this.message_handler, buildUnknownFields());
    }
}
