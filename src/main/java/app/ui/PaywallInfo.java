package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Wire message with seven public fields: two Integers, two nested Price4 values and three Strings,
 * read and written by PaywallInfoAdapter. decode sets them directly on an instance made by the
 * no-argument constructor, which starts with empty unknown fields.
 */
public final class PaywallInfo extends Message<PaywallInfo, PaywallInfoBuilder> {
   public Integer paywall_expr_group;
   public Price4 panel_show_price;
   public Price4 panel_ori_price;
   public String after_purchase_toast;
   public String after_purchase_redirect_url;
   public Integer after_purchase_redirect_type;
   public String after_purchase_popup_redirect_url;
   public static final ProtoAdapter<PaywallInfo> ADAPTER = new PaywallInfoAdapter();

   public PaywallInfoBuilder newBuilder() {
      return null;
   }

   public PaywallInfo() {
      super(ADAPTER, ByteString.EMPTY);
   }
}
