package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for DynamicInfoMessage. It holds no fields, so build gives a new empty DynamicInfoMessage.
 */
public final class DynamicInfoBuilder extends Message.Builder<DynamicInfoMessage, DynamicInfoBuilder> {
    @Override
    public DynamicInfoMessage build() {
        return new DynamicInfoMessage();
    }
}
