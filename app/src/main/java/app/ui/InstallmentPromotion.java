/*
 * Holds one installment promotion as a Wire protobuf message whose eight nullable public fields
 * are set in place by the InstallmentPromotionAdapter kept in ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class InstallmentPromotion extends Message<InstallmentPromotion, InstallmentPromotionBuilder> {

  public static final ProtoAdapter<InstallmentPromotion> ADAPTER = new InstallmentPromotionAdapter();

  /**
   * 分期支付方式ID
   */
  public String payment_method_id;

  /**
   * 币种简码
   */
  public String currency;

  /**
   * 分期数
   */
  public String tenure;

  /**
   * 促销ID
   */
  public String promotion_id;

  /**
   * 促销是否达不到门槛
   */
  public Boolean is_not_meet_promotion_threshold;

  public Integer reduction_type;

  public String percentage_rate;

  public String promotion_desc_temp;

  @Override
  public Message.Builder newBuilder() {
    newTypedBuilder();
    return null;
  }

  /**
   * The unknown-fields buffer always starts empty and decoding never adds to it, so the
   * unknown-fields term in the adapter's size sum is zero for decoded objects.
   */
  public InstallmentPromotion() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public InstallmentPromotionBuilder newTypedBuilder() {
    return null;
  }

}
