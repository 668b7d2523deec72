/*
 * Builder type required by CouponInfo5's Message type parameters; it adds no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CouponInfoBuilder extends Message.Builder<CouponInfo5, CouponInfoBuilder> {
}
