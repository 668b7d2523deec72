/*
 * Wire builder for CouponInfo2 messages; it adds no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CouponInfo2Builder extends Message.Builder<CouponInfo2, CouponInfo2Builder> {
}
