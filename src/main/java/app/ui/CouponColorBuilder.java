package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named by CouponColor's generic signature; it declares no members.
 */
public final class CouponColorBuilder extends Message.Builder<CouponColor, CouponColorBuilder> {
}
