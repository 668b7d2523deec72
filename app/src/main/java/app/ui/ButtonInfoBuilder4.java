/*
 * Builder whose build() returns a new ButtonInfo9 with all five fields null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ButtonInfoBuilder4 extends Message.Builder<ButtonInfo9, ButtonInfoBuilder4> {
    @Override
    public ButtonInfo9 build() {
        return new ButtonInfo9();
    }
}
