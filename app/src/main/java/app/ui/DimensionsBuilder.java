package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for Dimensions. It holds no fields, so build gives a new empty Dimensions.
 */
public final class DimensionsBuilder extends Message.Builder<Dimensions, DimensionsBuilder> {
    @Override
    public Dimensions build() {
        return new Dimensions();
    }
}
