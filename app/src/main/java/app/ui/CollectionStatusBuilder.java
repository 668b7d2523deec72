package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for CollectionStatus. It holds no fields, so build gives a new empty CollectionStatus.
 */
public final class CollectionStatusBuilder extends Message.Builder<CollectionStatus, CollectionStatusBuilder> {
    @Override
    public CollectionStatus build() {
        return new CollectionStatus();
    }
}
