/*
 * Wire builder for CouponInfo3 messages; its body declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CouponInfo3Builder extends Message.Builder<CouponInfo3, CouponInfo3Builder> {
}
