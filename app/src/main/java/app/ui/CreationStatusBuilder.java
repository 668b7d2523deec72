package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for CreationStatus. It holds no fields, so build gives a new empty CreationStatus.
 */
public final class CreationStatusBuilder extends Message.Builder<CreationStatus, CreationStatusBuilder> {
    @Override
    public CreationStatus build() {
        return new CreationStatus();
    }
}
