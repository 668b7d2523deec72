/*
 * Reads BillSummaryItem messages from the protobuf wire format and computes their encoded size
 * with Wire. decode maps tags 1 to 5, 7 and 8 onto the item's fields, delegates tags 2 and 5 to
 * the BillSummary and InstallmentPlan2 adapters, and collects tag 3 into a list. encodedSize
 * covers that same field set and adds the saved unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PaymentMethodAdapter2 extends ProtoAdapter {
  public PaymentMethodAdapter2() {
    // Declares length-delimited encoding: an enclosing message prefixes this one with its byte
    // length, which Wire takes from encodedSize.
    super(FieldEncoding.LENGTH_DELIMITED, BillSummaryItem.class);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    long beginMessage = reader.beginMessage();
    BillSummaryItem billSummaryItem = new BillSummaryItem();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == -1) {
        reader.endMessage(beginMessage);
        return billSummaryItem;
      } else if (nextTag == 1) {
        billSummaryItem.payment_method_code = ProtoAdapter.STRING.decode(reader);
      } else if (nextTag == 2) {
        billSummaryItem.bill_summary = BillSummary.ADAPTER.decode(reader);
      } else if (nextTag == 3) {
        // Each tag-3 occurrence appends one string and keeps wire order; codes "a" then "b" become
        // a two-element list.
        billSummaryItem.combination_payment_methods_codes.add(ProtoAdapter.STRING.decode(reader));
      } else if (nextTag == 4) {
        billSummaryItem.payment_bill_summary_type = ProtoAdapter.INT32.decode(reader);
      } else if (nextTag == 5) {
        billSummaryItem.installment_plan = InstallmentPlan2.ADAPTER.decode(reader);
      } else if (nextTag == 7) {
        billSummaryItem.payment_unit_id = ProtoAdapter.STRING.decode(reader);
      } else if (nextTag != 8) {
        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
      } else {
        billSummaryItem.payment_price_version_id = ProtoAdapter.STRING.decode(reader);
      }
    }
  }

  @Override // com.squareup.wire.ProtoAdapter
  public final int encodedSize(Object obj) {
    BillSummaryItem billSummaryItem = (BillSummaryItem) obj;
    // The repeated STRING size counts a key and a length prefix for each element, so two
    // one-character codes add 3 bytes each, 6 in total.
    return billSummaryItem.unknownFields().size() + ProtoAdapter.STRING.encodedSizeWithTag(8, billSummaryItem.payment_price_version_id) + ProtoAdapter.STRING.encodedSizeWithTag(7, billSummaryItem.payment_unit_id) + InstallmentPlan2.ADAPTER.encodedSizeWithTag(5, billSummaryItem.installment_plan) + ProtoAdapter.INT32.encodedSizeWithTag(4, billSummaryItem.payment_bill_summary_type) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, billSummaryItem.combination_payment_methods_codes) + BillSummary.ADAPTER.encodedSizeWithTag(2, billSummaryItem.bill_summary) + ProtoAdapter.STRING.encodedSizeWithTag(1, billSummaryItem.payment_method_code);
  }

  @Override // com.squareup.wire.ProtoAdapter
  public final void encode(ProtoWriter protoWriter, Object obj) {
  }
}
