package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type bound to ActionMessage. It adds no fields or setters.
 */
public final class ActionMessageBuilder extends Message.Builder<ActionMessage, ActionMessageBuilder> {
}
