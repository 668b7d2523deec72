/*
 * Wire adapter for PaymentMethod3 that computes the encoded size and decodes it. It holds a
 * payment_method_id string under tag 1 and a repeated list of BankCardRule2 entries under tag 2,
 * whose contents BankCardRule2.ADAPTER reads and sizes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class PaymentMethodAdapter extends ProtoAdapter<PaymentMethod3> {
  public PaymentMethodAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, PaymentMethod3.class);
  }

  @Override
  public int encodedSize(PaymentMethod3 value) {
    // An 8-character ASCII id takes 10 bytes, and each rule adds its key, its length prefix and
    // its body.
    return STRING.encodedSizeWithTag(1, value.payment_method_id)
        + BankCardRule2.ADAPTER.asRepeated().encodedSizeWithTag(2, value.sub_payment_card_rules)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, PaymentMethod3 value) {
  }

  @Override
  public PaymentMethod3 decode(ProtoReader reader) throws IOException {
    PaymentMethod3 value = new PaymentMethod3();
    long token = reader.beginMessage();
    int tag;
    while ((tag = reader.nextTag()) != -1) {
      switch (tag) {
        case 1: value.payment_method_id = STRING.decode(reader); break;
        // Every tag-2 record adds one rule, so duplicates are kept as separate entries.
        case 2: value.sub_payment_card_rules.add(BankCardRule2.ADAPTER.decode(reader)); break;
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
