/*
 * Wire adapter for PaymentTipsInfo that computes the encoded size and decodes it. It holds an
 * abnormal_card_bin string under tag 1 and a repeated PaymentTips list under tag 2, and
 * PaymentTips.ADAPTER handles each element.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PaymentTipsInfoAdapter extends ProtoAdapter<PaymentTipsInfo> {
  public PaymentTipsInfoAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, PaymentTipsInfo.class);
  }

  @Override
  public int encodedSize(PaymentTipsInfo value) {
    // An empty tips list contributes 0. Three tips contribute three separately keyed,
    // length-prefixed entries.
    return STRING.encodedSizeWithTag(1, value.abnormal_card_bin)
        + PaymentTips.ADAPTER.asRepeated().encodedSizeWithTag(2, value.payment_tips)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, PaymentTipsInfo value) {
  }

  @Override
  public PaymentTipsInfo decode(ProtoReader reader) {
    PaymentTipsInfo value = new PaymentTipsInfo();
    long token = reader.beginMessage();
    int tag;
    while ((tag = reader.nextTag()) != -1) {
      switch (tag) {
        case 1: value.abnormal_card_bin = STRING.decode(reader); break;
        // Tips are appended in the order their tag-2 records appear, and that is their order in
        // payment_tips.
        case 2: value.payment_tips.add(PaymentTips.ADAPTER.decode(reader)); break;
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
