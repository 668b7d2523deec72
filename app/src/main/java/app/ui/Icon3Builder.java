package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for Icon3; it builds one from the fields it was given.
 */
public final class Icon3Builder extends Message.Builder<Icon3, Icon3Builder> {
    @Override
    public Icon3 build() {
        return new Icon3(buildUnknownFields());
    }
}
