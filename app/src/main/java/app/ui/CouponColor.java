/*
 * Wire message with three optional string fields that CouponColorAdapter.decode fills. Each
 * instance starts with every field null and with empty unknown fields, and the static ADAPTER
 * reads and sizes it.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CouponColor extends Message<CouponColor, CouponColorBuilder> {
    /**
     * Shared adapter instance; CouponInfoAdapter4 uses it to decode and size both of its nested
     * coupon colors.
     */
    public static final ProtoAdapter<CouponColor> ADAPTER = new CouponColorAdapter();
    public String color;
    public String dark_color;
    public String token;

    public CouponColor() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public final CouponColorBuilder createBuilder() {
        return null;
    }

    @Override
    public final Message.Builder newBuilder() {
        createBuilder();
        return null;
    }
}
