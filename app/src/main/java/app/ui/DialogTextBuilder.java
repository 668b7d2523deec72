package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for DialogText. It holds no fields, so build gives a new empty DialogText.
 */
public final class DialogTextBuilder extends
        Message.Builder<DialogText, DialogTextBuilder> {
    @Override
    public DialogText build() {
        return new DialogText();
    }
}
