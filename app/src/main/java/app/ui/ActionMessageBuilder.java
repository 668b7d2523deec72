package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for ActionMessage; build() makes an empty ActionMessage.
 */
public final class ActionMessageBuilder extends Message.Builder<ActionMessage, ActionMessageBuilder> {
    @Override
    public ActionMessage build() {
        return new ActionMessage();
    }
}
