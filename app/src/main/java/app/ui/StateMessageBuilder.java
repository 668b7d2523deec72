package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for StateMessage; build() makes an empty StateMessage.
 */
public final class StateMessageBuilder extends Message.Builder<StateMessage, StateMessageBuilder> {
    @Override
    public StateMessage build() {
        return new StateMessage();
    }
}
