/*
 * Builds a fresh ButtonStyleMessage on each call, with button_style_consistent left null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ButtonStyleMessageBuilder extends Message.Builder<ButtonStyleMessage, ButtonStyleMessageBuilder> {
    @Override
    public ButtonStyleMessage build() {
        return new ButtonStyleMessage();
    }
}
