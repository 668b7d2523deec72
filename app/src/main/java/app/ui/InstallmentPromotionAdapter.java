/*
 * Turns protobuf bytes into InstallmentPromotion objects and reports their encoded size. decode
 * builds an empty message and reads tag after tag, sending tags 1 to 8 to the matching scalar
 * adapter and stepping over all others, while encodedSize adds up the same eight fields by tag.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final  class InstallmentPromotionAdapter extends ProtoAdapter {
  public InstallmentPromotionAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, InstallmentPromotion.class);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    InstallmentPromotion installmentPromotion = new InstallmentPromotion();
    // The token from beginMessage has to be passed back to endMessage after the loop so the reader
    // returns to the enclosing message's limit.
    long token = reader.beginMessage();
    // nextTag returns -1 once this message's bytes are used up; a tag that appears twice
    // overwrites the earlier value.
    for (int tag;((tag = reader.nextTag()) != -1);) {
      switch (tag) {
        case 1: installmentPromotion.payment_method_id = ProtoAdapter.STRING.decode(reader); break;
        case 2: installmentPromotion.currency = ProtoAdapter.STRING.decode(reader); break;
        case 3: installmentPromotion.tenure = ProtoAdapter.STRING.decode(reader); break;
        case 4: installmentPromotion.promotion_id = ProtoAdapter.STRING.decode(reader); break;
        case 5: installmentPromotion.is_not_meet_promotion_threshold = ProtoAdapter.BOOL.decode(reader); break;
        case 6: installmentPromotion.reduction_type = ProtoAdapter.INT32.decode(reader); break;
        case 7: installmentPromotion.percentage_rate = ProtoAdapter.STRING.decode(reader); break;
        case 8: installmentPromotion.promotion_desc_temp = ProtoAdapter.STRING.decode(reader); break;
        default: {
          // unknown fields are skipped
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
          break;
        }
      }
    }
    reader.endMessage(token);
    return installmentPromotion;
  }

  @Override
  public final int encodedSize(Object value) {
    InstallmentPromotion installmentPromotion = (InstallmentPromotion) value;
    // encodedSizeWithTag gives 0 for a null field, so unset fields add nothing; a message with
    // only currency = "USD" sizes to 1 key byte + 1 length byte + 3 = 5.
    return STRING.encodedSizeWithTag(1, installmentPromotion.payment_method_id) + STRING.encodedSizeWithTag(2, installmentPromotion.currency) + STRING.encodedSizeWithTag(3, installmentPromotion.tenure) + STRING.encodedSizeWithTag(4, installmentPromotion.promotion_id) + BOOL.encodedSizeWithTag(5, installmentPromotion.is_not_meet_promotion_threshold) + INT32.encodedSizeWithTag(6, installmentPromotion.reduction_type) + STRING.encodedSizeWithTag(7, installmentPromotion.percentage_rate) + STRING.encodedSizeWithTag(8, installmentPromotion.promotion_desc_temp) + installmentPromotion.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
  }

}
