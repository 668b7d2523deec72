package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for CouponColor. It holds no fields, so build gives a new empty CouponColor.
 */
public final class CouponColorBuilder extends Message.Builder<CouponColor, CouponColorBuilder> {
    @Override
    public CouponColor build() {
        return new CouponColor();
    }
}
