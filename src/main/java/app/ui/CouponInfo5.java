/*
 * Wire message describing a coupon, decoded by CouponInfoAdapter4. It holds text fields, a
 * countdown, a logo image, two CouponColor sub-messages and a label flag. All fields start null,
 * and a nested field stays null unless its tag appears in the input.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CouponInfo5 extends Message<CouponInfo5, CouponInfoBuilder> {
    public static final ProtoAdapter<CouponInfo5> ADAPTER = new CouponInfoAdapter4();
    /**
     * Both color fields use the same CouponColor type and adapter; only the tag tells them apart,
     * 6 for background and 7 for border.
     */
    public CouponColor coupon_background_border_color;
    public CouponColor coupon_background_color;
    public ImageInfo3 coupon_logo;
    public Boolean hide_coupon_label;
    public String schema;
    public String spu_deduction_text;
    public String title;
    public CountdownInfo voucher_countdown;

    public CouponInfo5() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public final CouponInfoBuilder createBuilder() {
        return null;
    }

    @Override
    public final Message.Builder newBuilder() {
        createBuilder();
        return null;
    }
}
