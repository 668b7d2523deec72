package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type of KeyValue; it declares no fields, so build() makes an empty KeyValue.
 */
public final class KeyValueBuilder2 extends Message.Builder<KeyValue, KeyValueBuilder2> {
    @Override
    public KeyValue build() {
        return new KeyValue();
    }
}
