/*
 * Wire message for coupon data: a lowest_price, a coupon_schema string and three lists that
 * CouponInfoAdapter5 fills.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class CouponInfo6 extends Message<CouponInfo6, CouponInfoBuilder2> {
   public static final ProtoAdapter<CouponInfo6> ADAPTER = new CouponInfoAdapter5();
   /**
    * Each list starts as an empty mutable list so decode can append every repeated record without
    * creating the list first.
    */
   public List<String> best_voucher_type_ids = ListUtils15.newMutableList();
   public String coupon_schema;
   public PriceInfo3 lowest_price;
   public List<VoucherClaimInfo> voucher_claim_info = ListUtils15.newMutableList();
   public List<Voucher2> vouchers = ListUtils15.newMutableList();

   public CouponInfo6() {
      super(ADAPTER, ByteString.EMPTY);
   }

   public CouponInfoBuilder2 newBuilder() {
      return null;
   }
}
