package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type required by the Message signature. it builds an empty message.
 */
public final class PopUpMessageBuilder
        extends
        Message.Builder<PopUpMessage2, PopUpMessageBuilder> {
    @Override
    public PopUpMessage2 build() {
        return new PopUpMessage2();
    }
}
