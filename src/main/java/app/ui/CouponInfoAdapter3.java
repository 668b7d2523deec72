/*
 * Wire adapter for CouponInfo4 that computes the encoded size and decodes it. title and
 * discount_text are nested RichText messages under tags 1 and 2, and coupon_count is an int32
 * under tag 3. Nested parsing and sizing are handed to RichText.ADAPTER.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CouponInfoAdapter3 extends ProtoAdapter<CouponInfo4> {
  public CouponInfoAdapter3() {
    super(FieldEncoding.LENGTH_DELIMITED, CouponInfo4.class);
  }

  @Override
  public int encodedSize(CouponInfo4 value) {
    // Each nested message counts its key, its length prefix and its body. A coupon_count of 3 adds
    // 2 bytes.
    return RichText.ADAPTER.encodedSizeWithTag(1, value.title)
        + RichText.ADAPTER.encodedSizeWithTag(2, value.discount_text)
        + INT32.encodedSizeWithTag(3, value.coupon_count)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, CouponInfo4 value) {
  }

  @Override
  public CouponInfo4 decode(ProtoReader reader) {
    CouponInfo4 value = new CouponInfo4();
    long token = reader.beginMessage();
    int tag;
    while ((tag = reader.nextTag()) != -1) {
      switch (tag) {
        // A repeated tag 1 replaces the earlier title rather than merging the two messages.
        case 1: value.title = RichText.ADAPTER.decode(reader); break;
        case 2: value.discount_text = RichText.ADAPTER.decode(reader); break;
        case 3: value.coupon_count = INT32.decode(reader); break;
        default: {
          // Skip unknown field
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          fieldEncoding.rawProtoAdapter().decode(reader);
        }
      }
    }
    reader.endMessage(token);
    return value;
  }
}
