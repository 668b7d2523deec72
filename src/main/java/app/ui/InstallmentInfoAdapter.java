/*
 * Sizes and decodes InstallmentInfo2 messages for the Wire protobuf runtime, over field numbers 1
 * to 19. decode creates a new instance, then for each tag in the current message assigns the
 * matching field or appends to the plan list, and skips the rest. encodedSize adds up the tagged
 * size of every field plus the size of unknownFields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class InstallmentInfoAdapter extends ProtoAdapter<InstallmentInfo2> {
  public InstallmentInfoAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, InstallmentInfo2.class);
  }

  @Override
  public int encodedSize(InstallmentInfo2 value) {
    // Null fields count 0, and installment_plans contributes one tagged record per plan.
    // has_financing at tag 15 still has a one-byte key, so a true value costs 2 bytes, while tags
    // 16 to 19 need two-byte keys.
    return InstallmentPlan2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.installment_plans)
        + STRING.encodedSizeWithTag(2, value.available_credit)
        + STRING.encodedSizeWithTag(3, value.disclaimer)
        + Price3.ADAPTER.encodedSizeWithTag(4, value.order_amount)
        + STRING.encodedSizeWithTag(5, value.display_name)
        + STRING.encodedSizeWithTag(6, value.bank_name)
        + STRING.encodedSizeWithTag(7, value.bank_code)
        + STRING.encodedSizeWithTag(8, value.icon_url)
        + STRING.encodedSizeWithTag(9, value.icon_url_dark)
        + ProtoAdapter.INT32.encodedSizeWithTag(10, value.installment_fold_num)
        + STRING.encodedSizeWithTag(11, value.interest_fee_promotion_desc)
        + InterestFeePromotion2.ADAPTER.encodedSizeWithTag(12, value.interest_fee_promotion)
        + PromotionInfo2.ADAPTER.encodedSizeWithTag(13, value.promotion_info)
        + STRING.encodedSizeWithTag(14, value.da_info)
        + ProtoAdapter.BOOL.encodedSizeWithTag(15, value.has_financing)
        + TaggedTitleContentMessage.ADAPTER.encodedSizeWithTag(16, value.downpayment_changed_info)
        + STRING.encodedSizeWithTag(17, value.installment_disclaimer)
        + STRING.encodedSizeWithTag(18, value.prequalified_installment_plan_id)
        + BnplUpgrade.ADAPTER.encodedSizeWithTag(19, value.bnpl_data)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, InstallmentInfo2 value) {
  }

  @Override
  public InstallmentInfo2 decode(ProtoReader reader) throws IOException {
    InstallmentInfo2 value = new InstallmentInfo2();
    // beginMessage and endMessage bracket the loop with one token, and nextTag reports -1 once
    // this message's bytes are used up.
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1; ) {
      switch (tag) {
        case 1:
          // Each tag-1 record adds one plan in arrival order, so plans from several records
          // accumulate rather than replace one another.
          value.installment_plans.add(InstallmentPlan2.ADAPTER.decode(reader));
          break;
        case 2:
          value.available_credit = STRING.decode(reader);
          break;
        case 3:
          value.disclaimer = STRING.decode(reader);
          break;
        case 4:
          value.order_amount = Price3.ADAPTER.decode(reader);
          break;
        case 5:
          value.display_name = STRING.decode(reader);
          break;
        case 6:
          value.bank_name = STRING.decode(reader);
          break;
        case 7:
          value.bank_code = STRING.decode(reader);
          break;
        case 8:
          value.icon_url = STRING.decode(reader);
          break;
        case 9:
          value.icon_url_dark = STRING.decode(reader);
          break;
        case 10:
          // If tag 10 appears more than once, installment_fold_num keeps the last value, as does
          // every other single-valued field in this switch.
          value.installment_fold_num = ProtoAdapter.INT32.decode(reader);
          break;
        case 11:
          value.interest_fee_promotion_desc = STRING.decode(reader);
          break;
        case 12:
          value.interest_fee_promotion = InterestFeePromotion2.ADAPTER.decode(reader);
          break;
        case 13:
          value.promotion_info = PromotionInfo2.ADAPTER.decode(reader);
          break;
        case 14:
          value.da_info = STRING.decode(reader);
          break;
        case 15:
          value.has_financing = ProtoAdapter.BOOL.decode(reader);
          break;
        case 16:
          value.downpayment_changed_info = TaggedTitleContentMessage.ADAPTER.decode(reader);
          break;
        case 17:
          value.installment_disclaimer = STRING.decode(reader);
          break;
        case 18:
          value.prequalified_installment_plan_id = STRING.decode(reader);
          break;
        case 19:
          value.bnpl_data = BnplUpgrade.ADAPTER.decode(reader);
          break;
        default:
          // Tags outside 1 to 19 are read with a raw adapter for their wire encoding and
          // discarded, which moves the reader past them.
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
          break;
      }
    }
    reader.endMessage(token);
    return value;
  }
}
