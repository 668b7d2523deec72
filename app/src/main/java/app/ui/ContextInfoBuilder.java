package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for ContextInfo. It holds no fields, so build gives a new empty ContextInfo.
 */
public final class ContextInfoBuilder
extends Message.Builder {
    @Override
    public Message build() {
        return new ContextInfo();
    }
}
