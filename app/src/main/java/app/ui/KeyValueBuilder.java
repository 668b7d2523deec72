package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type of KeyValueMessage; it declares no fields, so build() makes an empty KeyValueMessage.
 */
public final class KeyValueBuilder extends Message.Builder<KeyValueMessage, KeyValueBuilder> {
    @Override
    public KeyValueMessage build() {
        return new KeyValueMessage();
    }
}
