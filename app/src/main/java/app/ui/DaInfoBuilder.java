package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for DaInfo2. It holds no fields, so build gives a new empty DaInfo2.
 */
public final class DaInfoBuilder extends Message.Builder<DaInfo2, DaInfoBuilder> {
    @Override
    public DaInfo2 build() {
        return new DaInfo2();
    }
}
