package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for DiscountText2. It holds no fields, so build gives a new empty DiscountText2.
 */
public final class DiscountTextBuilder2 extends Message.Builder<DiscountText2, DiscountTextBuilder2> {
    @Override
    public DiscountText2 build() {
        return new DiscountText2();
    }
}
