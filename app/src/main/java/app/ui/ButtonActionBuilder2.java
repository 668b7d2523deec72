package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for ButtonAction3; build() makes an empty ButtonAction3.
 */
public final class ButtonActionBuilder2 extends Message.Builder<ButtonAction3, ButtonActionBuilder2> {
    @Override
    public ButtonAction3 build() {
        return new ButtonAction3();
    }
}
