package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type of RecSwitch; it declares no fields, so build() makes an empty RecSwitch.
 */
public final class RecSwitchBuilder extends Message.Builder<RecSwitch, RecSwitchBuilder> {
    @Override
    public RecSwitch build() {
        return new RecSwitch();
    }
}
