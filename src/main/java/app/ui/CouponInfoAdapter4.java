/*
 * Decodes CouponInfo5 from protobuf by switching on tags 1 through 8, and computes its size from
 * the same mapping. Nested fields are handed to the CountdownInfo, ImageInfo3 and CouponColor
 * adapters, and each of these reads one length-delimited sub-message from the same reader. The tag
 * numbers here define the wire layout, so decode and encodedSize must keep them identical.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CouponInfoAdapter4 extends ProtoAdapter<CouponInfo5> {
    public CouponInfoAdapter4() {
        super(FieldEncoding.LENGTH_DELIMITED, CouponInfo5.class);
    }

    @Override
    public final CouponInfo5 decode(ProtoReader reader) {
        CouponInfo5 couponInfo = new CouponInfo5();
        // The token from beginMessage goes back to endMessage when nextTag gives -1, which
        // restores the limits of any enclosing message.
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        couponInfo.title = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 2:
                        couponInfo.spu_deduction_text = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 3:
                        couponInfo.schema = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 4:
                        // The nested adapter consumes the whole length-prefixed sub-message. A
                        // repeated tag 4 replaces the earlier object instead of merging fields
                        // into it.
                        couponInfo.voucher_countdown = CountdownInfo.ADAPTER.decode(reader);
                        break;
                    case 5:
                        couponInfo.coupon_logo = ImageInfo3.ADAPTER.decode(reader);
                        break;
                    case 6:
                        // Tags 6 and 7 share CouponColor.ADAPTER, so swapping these case labels
                        // would silently swap the background and border colors.
                        couponInfo.coupon_background_color = CouponColor.ADAPTER.decode(reader);
                        break;
                    case 7:
                        couponInfo.coupon_background_border_color = CouponColor.ADAPTER.decode(reader);
                        break;
                    case 8:
                        // A repeated bool tag keeps the last value.
                        couponInfo.hide_coupon_label = ProtoAdapter.BOOL.decode(reader);
                        break;
                    default:
                        // Tags outside 1 to 8 are read with the adapter for their wire encoding
                        // and then discarded; the read is what moves the reader past the field.
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        peekFieldEncoding.rawProtoAdapter().decode(reader);
                        break;
                }
            } else {
                reader.endMessage(beginMessage);
                return couponInfo;
            }
        }
    }

    @Override
    public final int encodedSize(CouponInfo5 couponInfo) {
        CouponInfo5 couponInfo2 = couponInfo;
        // Absent fields add 0 bytes. For example, with only title set to "ab", the size is 1 tag
        // byte, 1 length byte and 2 data bytes, which is 4.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, couponInfo2.title) + ProtoAdapter.STRING.encodedSizeWithTag(2, couponInfo2.spu_deduction_text) + ProtoAdapter.STRING.encodedSizeWithTag(3, couponInfo2.schema) + CountdownInfo.ADAPTER.encodedSizeWithTag(4, couponInfo2.voucher_countdown) + ImageInfo3.ADAPTER.encodedSizeWithTag(5, couponInfo2.coupon_logo) + CouponColor.ADAPTER.encodedSizeWithTag(6, couponInfo2.coupon_background_color) + CouponColor.ADAPTER.encodedSizeWithTag(7, couponInfo2.coupon_background_border_color) + ProtoAdapter.BOOL.encodedSizeWithTag(8, couponInfo2.hide_coupon_label) + couponInfo2.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, CouponInfo5 couponInfo) {
    }
}
