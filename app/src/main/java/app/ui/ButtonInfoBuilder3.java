package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for ButtonInfo7; build() makes an empty ButtonInfo7.
 */
public final class ButtonInfoBuilder3 extends Message.Builder<ButtonInfo7, ButtonInfoBuilder3> {
    @Override
    public ButtonInfo7 build() {
        return new ButtonInfo7();
    }
}
