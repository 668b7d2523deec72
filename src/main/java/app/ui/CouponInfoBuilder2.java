/*
 * Builder type tied to CouponInfo6; it declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CouponInfoBuilder2 extends Message.Builder<CouponInfo6, CouponInfoBuilder2> {
}
