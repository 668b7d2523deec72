/*
 * Wire protobuf message holding an Integer coupon count and two TemplateText2 messages for
 * discount text and title. The fields are public, nullable and mutable, and the static ADAPTER
 * serializes them.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CouponInfo4 extends Message<CouponInfo4, CouponInfo4Builder> {
    public static final ProtoAdapter<CouponInfo4> ADAPTER = new CouponInfoAdapter3();
    public Integer coupon_count;
    public TemplateText2 discount_text;
    public TemplateText2 title;

    public CouponInfo4() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override // com.squareup.wire.Message
    public final Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public final CouponInfo4Builder newTypedBuilder() {
        return null;
    }
}
