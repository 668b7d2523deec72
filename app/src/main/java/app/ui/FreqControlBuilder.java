package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type of FreqControlMessage; it declares no fields, so build() makes an empty FreqControlMessage.
 */
public final class FreqControlBuilder extends Message.Builder<FreqControlMessage, FreqControlBuilder> {
    @Override
    public FreqControlMessage build() {
        return new FreqControlMessage();
    }
}
