package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for DiscountText. It holds no fields, so build gives a new empty DiscountText.
 */
public final class DiscountTextBuilder extends Message.Builder<DiscountText, DiscountTextBuilder> {
    @Override
    public DiscountText build() {
        return new DiscountText();
    }
}
