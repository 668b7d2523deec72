/*
 * Decodes and sizes CouponInfo6. decode reads tags until the end marker: tags 1 and 4 set single
 * fields, tags 2, 3 and 5 each append one element, and other tags are skipped. Nested messages go
 * through the shared ADAPTER fields of PriceInfo3, Voucher2 and VoucherClaimInfo.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CouponInfoAdapter5 extends ProtoAdapter<CouponInfo6> {
   public CouponInfoAdapter5() {
      super(FieldEncoding.LENGTH_DELIMITED, CouponInfo6.class);
   }

   public int encodedSize(CouponInfo6 message) {
      int size = PriceInfo3.ADAPTER.encodedSizeWithTag(1, message.lowest_price);
      ProtoAdapter adapter = Voucher2.ADAPTER;
      // asRepeated sizes each list element as its own tagged record, so an empty list adds 0.
      size = size + adapter.asRepeated().encodedSizeWithTag(2, message.vouchers);
      adapter = ProtoAdapter.STRING;
      return size + adapter.asRepeated().encodedSizeWithTag(3, message.best_voucher_type_ids) + ProtoAdapter.STRING.encodedSizeWithTag(4, message.coupon_schema) + VoucherClaimInfo.ADAPTER.asRepeated().encodedSizeWithTag(5, message.voucher_claim_info) + message.unknownFields().size();
   }

   public void encode(ProtoWriter writer, CouponInfo6 message) {
   }

   public CouponInfo6 decode(ProtoReader reader) {
      CouponInfo6 message = new CouponInfo6();
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return message;
         }

         // Repeated tags accumulate in wire order. For example, three tag-2 records give vouchers
         // a size of 3, while a second tag 1 replaces lowest_price.
         if (tag != 1) {
            if (tag != 2) {
               if (tag != 3) {
                  if (tag != 4) {
                     if (tag != 5) {
                        // skip fields this message does not know
                        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                     } else {
                        message.voucher_claim_info.add(VoucherClaimInfo.ADAPTER.decode(reader));
                     }
                  } else {
                     message.coupon_schema = ProtoAdapter.STRING.decode(reader);
                  }
               } else {
                  // Strings under tag 3 arrive one per record and are appended in order.
                  message.best_voucher_type_ids.add(ProtoAdapter.STRING.decode(reader));
               }
            } else {
               message.vouchers.add(Voucher2.ADAPTER.decode(reader));
            }
         } else {
            message.lowest_price = PriceInfo3.ADAPTER.decode(reader);
         }
      }
   }
}
