package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type required by the Message generics; it builds an empty message.
 */
public final class DiscountInfoBuilder extends Message.Builder<DiscountInfo4, DiscountInfoBuilder> {
    @Override
    public DiscountInfo4 build() {
        return new DiscountInfo4();
    }
}
