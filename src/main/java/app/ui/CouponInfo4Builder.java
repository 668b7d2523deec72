/*
 * Wire builder for CouponInfo4 messages; it declares no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CouponInfo4Builder extends Message.Builder<CouponInfo4, CouponInfo4Builder> {
}
