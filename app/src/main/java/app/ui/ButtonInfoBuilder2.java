/*
 * Builder type named by ButtonInfo6; build always returns null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ButtonInfoBuilder2 extends Message.Builder<ButtonInfo6, ButtonInfoBuilder2> {
    @Override
    public ButtonInfo6 build() {
        return null;
    }
}
